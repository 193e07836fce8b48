/*
 * Gson shape of one category from the remote API, with a nullable id and name.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

data class ApiCategoryModel(
  @SerializedName("id")
  val id: String?,

  @SerializedName("name")
  val name: String?
)
