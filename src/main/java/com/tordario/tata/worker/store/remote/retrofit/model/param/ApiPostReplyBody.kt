/*
 * Request body whose only serialized field is the reply text, sent under content.
 */
package com.tordario.tata.worker.store.remote.retrofit.model.param

import com.google.gson.annotations.SerializedName

data class ApiPostReplyBody(
    @SerializedName("content") val content : String
)
