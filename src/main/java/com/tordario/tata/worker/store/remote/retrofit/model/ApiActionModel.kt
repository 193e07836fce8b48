/*
 * Gson shape of one action entry from the remote API; any field may be null.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

data class ApiActionModel(
  @SerializedName("id")
  val id: String?,

  @SerializedName("name")
  val name: String?,

  @SerializedName("code")
  val code: String?
)
