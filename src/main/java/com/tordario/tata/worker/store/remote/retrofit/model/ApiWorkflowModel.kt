/*
 * Holds a workflow that Gson decodes from the remote API, keeping actions and stepList as raw Gson
 * JSON trees instead of typed models.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The JSON "subject" object is read into item, and fromApi keeps only its id.
 */
data class ApiWorkflowModel(
        @SerializedName("id")
        val id: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("createdAd")
        val createdAt: Long?,
        @SerializedName("updatedAt")
        val updatedAt: Long?,
        @SerializedName("closedAt")
        val closedAt: Long?,
        @SerializedName("actions")
        val actions: JsonObject,
        @SerializedName("stepList")
        val stepList: JsonArray,
        @SerializedName("subject")
        val item: ApiItemModel?
)
