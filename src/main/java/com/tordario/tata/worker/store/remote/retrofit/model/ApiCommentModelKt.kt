/*
 * Converts comment objects from the API into app CommentModel objects, turning missing strings
 * into empty strings and missing numbers into zero. fromApi maps the top-level comment and calls
 * fromReplyApi on each reply. That means type, audio track, timecodes and deeper replies are lost
 * for replies.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.tordario.tata.model.CommentModel

fun ApiCommentModel.fromApi(): CommentModel =
        CommentModel().also { model ->
            model.id = id ?: ""
            model.content = content ?: ""
            model.createdAt = createdAt ?: 0L
            model.authorId = author?.id ?: ""
            model.authorFullName = author?.fullName ?: ""
            model.authorFirstName = author?.firstName ?: ""
            model.authorLastName = author?.lastName ?: ""
            model.audioTrackName = audioTrack?.name
            // Any other value, including null, falls back to ASSET.
            model.type = when (type) {
                "audioTrack" -> CommentModel.Type.AUDIO_TRACK
                "audioTrackTimeRange" -> CommentModel.Type.AUDIO_TRACK_TIMERANGE
                else -> CommentModel.Type.ASSET
            }
            model.timecode = timecode ?: 0.0
            // Unlike timecode, the in and out points stay null when absent, so a missing range
            // stays distinct from zero.
            model.timecodeIn = timecodeIn
            model.timecodeOut = timecodeOut
            // A null replies list becomes an empty ArrayList, and a non-null one is copied into a
            // new ArrayList.
            model.replies = replies?.map { it.fromReplyApi() }?.let { list ->
                ArrayList<CommentModel.ReplyModel>().also { it.addAll(list) }
            } ?: arrayListOf()
        }

fun ApiCommentModel.fromReplyApi(): CommentModel.ReplyModel =
        CommentModel.ReplyModel().also { model ->
            model.id = id ?: ""
            model.content = content ?: ""
            model.createdAt = createdAt ?: 0L
            model.authorId = author?.id ?: ""
            model.authorFullName = author?.fullName ?: ""
            model.authorFirstName = author?.firstName ?: ""
            model.authorLastName = author?.lastName ?: ""
        }
