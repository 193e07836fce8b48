package com.tordario.tata.model

/**
 * Every field has a default, so a comment can be built with no arguments and filled in afterwards.
 * Type is stored by its name (toString), so it must keep the enum's default toString.
 */
class CommentModel {
    var id: String = ""
    var content: String = ""
    var createdAt: Long = 0
    var authorId: String = ""
    var authorFullName: String = ""
    var authorFirstName: String = ""
    var authorLastName: String = ""
    var audioTrackName: String? = null
    var timecode: Double = 0.0
    /**
     * The in and out timecodes are nullable, unlike timecode, so an unset bound stays null rather
     * than 0.0.
     */
    var timecodeIn: Double? = null
    var timecodeOut: Double? = null
    /**
     * A comment whose type is never set reads as ASSET.
     */
    var type: Type = Type.ASSET
    /**
     * Starts as an empty mutable list, so replies can be appended without creating it first.
     */
    var replies: MutableList<ReplyModel> = ArrayList()

    enum class Type {
        ASSET,
        AUDIO_TRACK,
        AUDIO_TRACK_TIMERANGE
    }

    class ReplyModel {
        var id: String = ""
        var content: String = ""
        var createdAt: Long = 0
        var authorId: String = ""
        var authorFullName: String = ""
        var authorFirstName: String = ""
        var authorLastName: String = ""
    }
}
