/*
 * Gson maps the "self", "groups", "users", "roles" and "categories" JSON keys to optional link
 * strings, and each one defaults to null when absent.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

data class ApiLinksModel(

    @SerializedName("self")
    val self: String? = null,

    @SerializedName("groups")
    val groups: String? = null,

    @SerializedName("users")
    val users: String? = null,

    @SerializedName("roles")
    val roles: String? = null,

    @SerializedName("categories")
    val categories: String? = null
)
