/*
 * Turns interactor responses into display models and passes them to the view held in output. An
 * item response becomes a DisplayItem, or, when it has no tuple, an item error in the TRACKS
 * domain. Comments are sorted oldest first by creation time before mapping, and reviewers map to
 * initials plus full name. Three private toDisplay overloads do the mapping; the comment and
 * reviewer overloads build initials by the same rule.
 */
package com.tordario.tata.contract.player

import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.CommentModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.log.content.UserLogModel
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain
import com.tordario.tata.tools.error.ErrorType

@Suppress("UNCHECKED_CAST")
class PlayerPresenter() : PlayerContract.Presenter() {

    override fun presentItemResponse(response: PlayerContract.ItemResponse) {

        val tuple = response.tuple
        val canComment = response.canComment
        val error = response.error

        tuple?.let { t -> output.showItem(toDisplay(t, canComment)) } ?: run {
            // With no tuple, the response's error is used, falling back to DEFAULT when the
            // interactor set none.
            output.showItemError(DisplayError.build(ErrorDomain.TRACKS, error ?: ErrorType.DEFAULT))
        }

    }

    override fun presentCommentsResponse(response: PlayerContract.CommentResponse) {

        // Orders each list ascending by createdAt, whatever order the worker returned it in; the
        // response type is passed on unchanged with the list.
        val comments = response.comments
            .sortedWith(compareBy { it.createdAt })
            .map{c -> toDisplay(c)}
        val type = response.type

        output.showComments(comments, type)

    }

    override fun presentReviewerResponse(response: PlayerContract.ReviewerResponse) {
        val reviewers = response.reviewers
            .map{ u -> toDisplay(u) }

        output.showReviewers(reviewers)
    }

    /**
     * Item fields give title, frame rate, video url, streaming urls and offset; the track gives name,
     * manifest url and rank.
     */
    private fun toDisplay(tuple: Pair<ItemModel, AudioTrackModel>, canComment: Boolean): PlayerContract.DisplayItem {

        val title = tuple.first.name
        val trackName = tuple.second.name
        val videoUrl = tuple.first.firstAvailableURL()
        val manifestUrl = tuple.second.url
        val rank = tuple.second.order
        val framePerSecond = tuple.first.framePerSecond
        val proxyStreamingUrls = tuple.first.proxyStreamingUrls
        val startTimeOffset = tuple.first.startTimeOffset
        return PlayerContract.DisplayItem(
            title,
            trackName,
            framePerSecond,
            videoUrl,
            manifestUrl,
            rank,
            canComment,
            proxyStreamingUrls,
            startTimeOffset
        )

    }

    private fun toDisplay(comment: CommentModel): PlayerContract.DisplayComment {

        // Initials take the uppercased first letter of each non-blank name part: "ada" and
        // "lovelace" give "AL", and a blank last name gives just "A".
        val initialsList :MutableList<Char> = mutableListOf()
        if (comment.authorFirstName.isNotBlank()) initialsList += comment.authorFirstName[0].uppercaseChar()
        if (comment.authorLastName.isNotBlank()) initialsList += comment.authorLastName[0].uppercaseChar()

        val infoList = mutableListOf<String>()

        // Info joins the full name and the contextual date with " - "; a blank full name leaves
        // only the date.
        if (comment.authorFullName.isNotBlank()) infoList += comment.authorFullName
        infoList += DateUtils.getContextualDate(comment.createdAt)

        val id = comment.id
        val initials = initialsList.joinToString(separator = "")
        val info = infoList.joinToString(separator = " - ")
        val message = comment.content
        val repliesCount = comment.replies.size
        // Comments of type ASSET get null timecodes whatever the model holds; every other type
        // keeps its timecode, in-point and out-point.
        val timeCode = if(comment.type == CommentModel.Type.ASSET) null else comment.timecode
        val timeCodeIn = if(comment.type == CommentModel.Type.ASSET) null else comment.timecodeIn
        val timeCodeOut = if(comment.type == CommentModel.Type.ASSET) null else comment.timecodeOut

        return PlayerContract.DisplayComment(id, initials, message, info, timeCode, timeCodeIn, timeCodeOut, replyCount = repliesCount)

    }


    private fun toDisplay(reviewer: UserLogModel): PlayerContract.DisplayReviewer {

        // Same initials rule as for comments; the displayed name comes from getFullName on the
        // reviewer.
        val initialsList :MutableList<Char> = mutableListOf()
        if (reviewer.firstName.isNotBlank()) initialsList += reviewer.firstName[0].uppercaseChar()
        if (reviewer.lastName.isNotBlank()) initialsList += reviewer.lastName[0].uppercaseChar()
        val initials = initialsList.joinToString(separator = "")



        return PlayerContract.DisplayReviewer(initials, reviewer.getFullName())

    }

}
