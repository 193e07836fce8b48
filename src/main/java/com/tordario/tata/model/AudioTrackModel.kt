/*
 * Describes one audio track; order defaults to 1, the other fields to empty strings.
 */
package com.tordario.tata.model

data class AudioTrackModel(
    var id: String = "",
    var name: String = "",
    var url: String = "",
    var order: Int = 1
)
