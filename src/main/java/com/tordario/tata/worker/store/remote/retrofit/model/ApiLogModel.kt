/*
 * Gson data classes that model one log entry received through the remote store's Retrofit layer,
 * with the nested types read from its "meta" and "payload" objects. Every property is nullable, so
 * JSON keys that are missing or null come through as null. Each property is bound by
 * @SerializedName, so Kotlin properties can be renamed without changing the JSON field names.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The top-level entry. For example, reading {"type":"x","timestamp":5} gives type "x" and
 * timestamp 5, with meta, payload and message null. Callers must null-check each part before using
 * it.
 */
data class ApiLogModel(
        @SerializedName("type")
        val type: String?,
        @SerializedName("meta")
        val meta: ApiMetaModel?,
        @SerializedName("payload")
        val payload: ApiPayloadModel?,
        @SerializedName("timestamp")
        val timestamp: Long?,
        @SerializedName("message")
        val message: String?) {

    /**
     * The parent comment shares ApiCommentLogModel with payload.comment, so a change to that class
     * alters both.
     */
    data class ApiMetaModel(
            @SerializedName("parentComment")
            val parentComment: ApiCommentLogModel?)

    /**
     * Any mix of these seven parts may be present in one entry, and each absent part is null.
     */
    data class ApiPayloadModel(
            @SerializedName("toUser")
            val toUser: ApiUserLogModel?,
            @SerializedName("currentUser")
            val currentUser: ApiUserLogModel?,
            @SerializedName("item")
            val item: ApiItemLogModel?,
            @SerializedName("workflow")
            val workflow: ApiWorkflowLogModel?,
            @SerializedName("organization")
            val organization: ApiOrganizationLogModel?,
            @SerializedName("group")
            val group: ApiGroupLogModel?,
            @SerializedName("comment")
            val comment: ApiCommentLogModel?)

    data class ApiUserLogModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("firstname")
            val firstname: String?,
            @SerializedName("lastname")
            val lastname: String?,
            @SerializedName("email")
            val email: String?)

    /**
     * lastModificationDate is a raw Long, unlike the Date fields in ApiWorkflowLogModel.
     */
    data class ApiItemLogModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("lastModificationDate")
            val lastModificationDate: Long?,
            @SerializedName("mediaType")
            val mediaType: String?,
            @SerializedName("state")
            val state: String?)

    /**
     * createdAt and closedAt are turned into java.util.Date by the Gson instance that does the
     * parsing, not by this class. The id here is an Int, while the other nested ids are Strings.
     */
    data class ApiWorkflowLogModel(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("type")
            val type: String?,
            @SerializedName("createdAt")
            val createdAt: Date?,
            @SerializedName("closedAt")
            val closedAt: Date?)

    data class ApiOrganizationLogModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?)

    data class ApiGroupLogModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?)

    data class ApiCommentLogModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("content")
            val content: String?,
            @SerializedName("type")
            val type: String?)

    data class ApiReplyLogModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?)
}
