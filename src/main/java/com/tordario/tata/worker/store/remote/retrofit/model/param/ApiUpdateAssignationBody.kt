/*
 * Assignation update body where user, status and assignTo each default to null, so a caller can
 * set any subset of them.
 */
package com.tordario.tata.worker.store.remote.retrofit.model.param

import com.google.gson.annotations.SerializedName
import com.tordario.tata.worker.store.remote.retrofit.model.ApiUserModel

data class ApiUpdateAssignationBody(
    @SerializedName("user") val user: ApiUserModel? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("assignTo") val assignTo: String? = null
)
