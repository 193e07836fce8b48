/*
 * Gson deserialization target for one comment from the remote API. Every property is nullable, so
 * a missing JSON key arrives as null instead of failing the parse.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Replies nest this same type, but fromReplyApi keeps only their text, time and author fields.
 */
data class ApiCommentModel(@SerializedName("id") val id: String?,
                           @SerializedName("content") val content: String?,
                           @SerializedName("createdAt") val createdAt: Long?,
                           @SerializedName("author") val author: ApiUserModel?,
                           @SerializedName("replies") val replies: List<ApiCommentModel>?,
                           @SerializedName("type") val type: String?,
                           @SerializedName("audioTrack") val audioTrack: ApiAudioTrackModel?,
                           @SerializedName("timeCode") val timecode: Double?,
                           @SerializedName("tcIn") val timecodeIn: Double?,
                           @SerializedName("tcOut") val timecodeOut: Double?)
