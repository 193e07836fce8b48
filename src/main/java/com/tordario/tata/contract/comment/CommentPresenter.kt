/*
 * Turns the comment screen's response into display models and hands them to output. It builds one
 * timecode label, puts the main comment and its replies into a single list, and sends these with
 * the item's image, name and track name. A missing item sends a not-found error instead of any
 * infos. Comment errors from the interactor are mapped the same way, under the COMMENT error
 * domain.
 */
package com.tordario.tata.contract.comment

import com.tordario.tata.R
import com.tordario.tata.model.CommentModel
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain
import com.tordario.tata.tools.error.ErrorType

class CommentPresenter : CommentContract.Presenter() {
    override fun presentInfos(response: CommentContract.InfosResponse) {
        val item = response.item
        val timecode = response.timecode
        val timecodeIn = response.timecodeIn
        val timecodeOut = response.timecodeOut
        val audioTrack = response.audioTrack
        val comment = response.comment
        val canComment = response.canComment

        // Returning here means showInfos is never called for a response without an item.
        if (item == null) {
            output.showItemError(DisplayError.build(ErrorDomain.COMMENT, ErrorType.NOT_FOUND))
            return
        }

        // Branches are checked in order, so an ASSET comment gets the asset title even with a
        // valid timecode. For example, timecode -1 gives the asset title, and a set timecodeIn
        // gives two durations joined by a space.
        val timecodeText = when {
            timecode == null || timecode < 0 || comment?.type == CommentModel.Type.ASSET ->
                this.resources.getString(R.string.assetTitle)

            // This branch needs timecodeOut to be non-null whenever timecodeIn is set, or the !!
            // throws.
            timecodeIn != null ->
                "${DateUtils.getDurationWithFrame(timecodeIn,
                    item.framePerSecond, 0.0
                )} ${DateUtils.getDurationWithFrame(timecodeOut!!,
                    item.framePerSecond, 0.0
                )}"

            else ->
                DateUtils.getDurationWithFrame(
                    timecode,
                    item.framePerSecond, 0.0
                )
        }

        // Order is main comment first, then replies from oldest to newest. The list stays empty
        // when there is no comment.
        val displayComments = mutableListOf<CommentContract.DisplayComment>()
        if (comment != null) {
            // Display the main comment
            val avatar = mutableListOf<Char>()
            // First and last names "ada" and "lovelace" give "AL". A blank name part is skipped,
            // so the initials may be one letter or empty.
            if (comment.authorFirstName.isNotBlank()) avatar.add(comment.authorFirstName.first().uppercaseChar())
            if (comment.authorLastName.isNotBlank()) avatar.add(comment.authorLastName.first().uppercaseChar())

            val details = mutableListOf<String>()
            if (comment.authorFullName.isNotBlank()) details.add(comment.authorFullName)
            // The date is always added, so infos reads "Full Name - date", or just the date when
            // the full name is blank.
            details.add(DateUtils.getContextualDate(comment.createdAt))

            displayComments.add(CommentContract.DisplayComment(
                id = comment.id,
                initiales = avatar.joinToString(""),
                content = comment.content,
                infos = details.joinToString(" - "),
                initialesBackground = R.drawable.round_primary_background
            ))

            // Display his replies
            comment.replies.sortedBy { reply -> reply.createdAt }.forEach { reply ->
                val replyAvatar = mutableListOf<Char>()
                if (reply.authorFirstName.isNotBlank()) replyAvatar.add(reply.authorFirstName.first().uppercaseChar())
                if (reply.authorLastName.isNotBlank()) replyAvatar.add(reply.authorLastName.first().uppercaseChar())

                val replyDetails = mutableListOf<String>()
                if (reply.authorFullName.isNotBlank()) replyDetails.add(reply.authorFullName)
                replyDetails.add(DateUtils.getContextualDate(reply.createdAt))

                // Replies are built like the main comment and differ only in the light grey avatar
                // background.
                displayComments.add(CommentContract.DisplayComment(
                    id = reply.id,
                    initiales = replyAvatar.joinToString(""),
                    content = reply.content,
                    infos = replyDetails.joinToString(" - "),
                    initialesBackground = R.drawable.round_grey_light_background
                ))
            }
        }

        // The track name falls back to "-" when the response has no audio track.
        val displayItem = CommentContract.DisplayItem(
            imageUrl = item.imageUrl,
            name = item.name,
            trackName = audioTrack?.name ?: "-",
            displayTimeCode = timecodeText
        )

        output.showInfos(CommentContract.DisplayInfos(displayItem, displayComments, canComment))
    }

    override fun presentCommentError(error: ErrorType) {
        output.showCommentError(DisplayError.build(ErrorDomain.COMMENT, error))
    }
}
