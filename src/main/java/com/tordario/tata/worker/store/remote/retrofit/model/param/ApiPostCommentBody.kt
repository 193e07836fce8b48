/*
 * Serialized comment request with required content and type, optional timecodes, and an optional
 * audio track nested as links and self.
 */
package com.tordario.tata.worker.store.remote.retrofit.model.param

import com.google.gson.annotations.SerializedName

data class ApiPostCommentBody(
    @SerializedName("content") val content: String,
    @SerializedName("type") val type: String,
    @SerializedName("timeCode") val timecode: Double? = null,
    @SerializedName("tcIn") val timecodeIn: Double? = null,
    @SerializedName("tcOut") val timecodeOut: Double? = null,
    @SerializedName("audioTrack") val audiotrack: ApiPostAudioTrack? = null
) {

    class ApiPostAudioTrack(itemId: String, audioTrackId: String){
        @SerializedName("links") var links: ApiPostLink = ApiPostLink(itemId, audioTrackId)
    }

    class ApiPostLink(itemId: String, audioTrackId: String){
        /**
         * The self value embeds both ids into an item audio-track path, so a caller needs itemId
         * and audioTrackId together.
         */
        @SerializedName("self") val self = "http://media-service.example/api/v1/items/${itemId}/audioTracks/${audioTrackId}"
    }

}
