/*
 * Gson shape of one approval from the remote API, holding nested user and group objects; every
 * field is nullable, so the JSON may omit any key.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

data class ApiApprovalModel(
  @SerializedName("id")
  val id: String?,

  @SerializedName("comment")
  val comment: String?,

  @SerializedName("status")
  val status: String?,

  @SerializedName("user")
  val user: ApiUserModel?,

  @SerializedName("group")
  val group: ApiGroupModel?,

  @SerializedName("createdAt")
  val createdAt: Long?
)
