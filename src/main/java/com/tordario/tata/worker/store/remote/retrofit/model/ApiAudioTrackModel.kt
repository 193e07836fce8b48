/*
 * Gson shape of one audio track from the remote API; every field is nullable, including its order.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

data class ApiAudioTrackModel(
  @SerializedName("id")
  val id: String?,

  @SerializedName("name")
  val name: String?,

  @SerializedName("url")
  val url: String?,

  @SerializedName("order")
  val order: Int?
)
