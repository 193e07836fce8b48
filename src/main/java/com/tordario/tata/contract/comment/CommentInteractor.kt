/*
 * Loads what a comment screen shows and sends replies or new comments through CommentWorker,
 * reporting each outcome to the presenter. getInfos must run before sendComment: it fills the item
 * and audio track fields that sendComment reads, and sendComment forces the item's current
 * workflow to be non-null. A successful send reuses InfosResponse with the returned comment, and a
 * failure goes to presentCommentError.
 */
package com.tordario.tata.contract.comment

import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.CommentModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.worker.CommentWorker
import com.tordario.tata.worker.ItemWorker

class CommentInteractor: CommentContract.Interactor() {

    /**
     * Set by getInfos and read by sendComment and its callbacks; it is null until getInfos runs,
     * and it stays null if the lookup returns null.
     */
    private var item: ItemModel? = null

    /**
     * The session's track among the item's audio tracks, or null when no track id matches.
     */
    private var audioTrack: AudioTrackModel? = null

    override fun getInfos(request: CommentContract.InfosRequest) {
        val session = request.session
        val reqTimecode = request.timecode
        val reqTimecodeIn = request.timecodeIn
        val reqTimecodeOut = request.timecodeOut
        val commentId = request.commentId

        item = ItemWorker.getItem(session.itemId)
        audioTrack = ItemWorker.getItemAudioTracks(session.itemId).firstOrNull { it.id == session.trackId }

        // The local copy lets the compiler smart-cast the mutable field in the null check below.
        val item = item
        val itemComment: CommentModel? = when {
            // An existing comment is looked up only when both a comment id and an item exist;
            // otherwise the screen gets null.
            commentId != null && item != null -> CommentWorker.getComments(item.id, item.currentWorkflow.id).firstOrNull { it.id == commentId }
            else -> null
        }

        // Request values win over the stored comment's values: a request timecode of 12 overrides
        // a stored 30, while a null request timecode falls back to 30.
        val timecode = reqTimecode ?: itemComment?.timecode
        val timecodeIn = reqTimecodeIn ?: itemComment?.timecodeIn
        val timecodeOut = reqTimecodeOut ?: itemComment?.timecodeOut

        // Only this response sets canComment to true; the send callbacks do not pass it.
        output.presentInfos(
            CommentContract.InfosResponse(
                item = item,
                audioTrack = audioTrack,
                timecode = timecode,
                timecodeIn = timecodeIn,
                timecodeOut = timecodeOut,
                comment = itemComment,
                canComment = true
            )
        )
    }

    /**
     * item?.currentWorkflow!! throws when item is still null, so getInfos must have loaded the
     * item first.
     */
    override fun sendComment(request: CommentContract.CommentRequest) {
        val session = request.session
        val commentId = request.commentId
        val timecode = request.timecode
        val timecodeIn = request.timecodeIn
        val timecodeOut = request.timecodeOut
        val content = request.content

        // The branches are checked in order: a comment id means a reply, then a timecode of 0 or
        // more means an audio-track comment, and anything else means an asset comment.
        when {
            commentId != null -> {
                CommentWorker.sendReply(
                    session.itemId,
                    item?.currentWorkflow!!.id,
                    commentId, content,
                    { comment ->
                        output.presentInfos(
                            CommentContract.InfosResponse(
                                item = item,
                                audioTrack = audioTrack,
                                timecode = timecode,
                                timecodeIn = timecodeIn,
                                timecodeOut = timecodeOut,
                                comment = comment
                            )
                        )
                    },
                    { error ->
                        output.presentCommentError(error)
                    }
                )
            }

            // A timecode of -1 or null skips this branch and falls through to sendAssetComment.
            timecode != null && timecode >= 0 -> {
                CommentWorker.sendAudiotrackComment(
                    session.itemId,
                    item?.currentWorkflow!!.id,
                    session.trackId,
                    timecode,
                    timecodeIn,
                    timecodeOut,
                    content,
                    { comment ->
                        output.presentInfos(
                            CommentContract.InfosResponse(
                                item = item,
                                audioTrack = audioTrack,
                                timecode = timecode,
                                timecodeIn = timecodeIn,
                                timecodeOut = timecodeOut,
                                comment = comment
                            )
                        )
                    },
                    { error ->
                        output.presentCommentError(error)
                    }
                )
            }

            else -> {
                // No timecodes are sent here, yet the response still echoes the request's
                // timecodes together with the cached item and track.
                CommentWorker.sendAssetComment(
                    session.itemId,
                    item?.currentWorkflow!!.id,
                    session.trackId,
                    content,
                    { comment ->
                        output.presentInfos(
                            CommentContract.InfosResponse(
                                item = item,
                                audioTrack = audioTrack,
                                timecode = timecode,
                                timecodeIn = timecodeIn,
                                timecodeOut = timecodeOut,
                                comment = comment
                            )
                        )
                    },
                    { error ->
                        output.presentCommentError(error)
                    }
                )
            }
        }
    }
}
