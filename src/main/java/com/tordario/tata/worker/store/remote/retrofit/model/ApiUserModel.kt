/*
 * Describes a user record that Gson decodes from the remote API, matching each field to the JSON
 * key in its SerializedName annotation.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key absent from the JSON leaves its field
 * null.
 */
data class ApiUserModel(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("firstname")
        val firstName: String? = null,
        @SerializedName("lastname")
        val lastName: String? = null,
        @SerializedName("fullname")
        val fullName: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("language")
        val language: String? = null,
        @SerializedName("disabled")
        val disabled: Boolean? = null,
        @SerializedName("accesses")
        val accesses: List<String>? = null,
        @SerializedName("links")
        val links: ApiLinksModel? = null
)
