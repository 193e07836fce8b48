/*
 * Gson shape of one assignment from the remote API: its status, a nested user and group, and
 * creation and update times as nullable Long values.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

data class ApiAssignModel(
  @SerializedName("id")
  val id: String?,

  @SerializedName("status")
  val status: String?,

  @SerializedName("user")
  val user: ApiUserModel?,

  @SerializedName("group")
  val group: ApiGroupModel?,

  @SerializedName("createdAt")
  val createdAt: Long?,

  @SerializedName("updatedAt")
  val updatedAt: Long?
)
