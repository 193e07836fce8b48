/*
 * Email request body whose five fields are all non-null strings, so every caller must supply each
 * one, including cc and attachment.
 */
package com.tordario.tata.worker.store.remote.retrofit.model.param

import com.google.gson.annotations.SerializedName

data class ApiSendEmailBody(
    @SerializedName("to") val to: String,
    @SerializedName("cc") val cc: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("body") val body: String,
    @SerializedName("attachment") val attachment: String
)
