/*
 * Defines the player screen's contract, in which Interactor takes item and comment requests and
 * passes the responses to a Presenter, which turns them into Display types for the Controller's
 * show methods. Interactor is typed on Presenter and Presenter on Controller through their generic
 * base classes, which links the three layers in that order.
 */
package com.tordario.tata.contract.player

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.CommentModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.model.log.content.UserLogModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType

class PlayerContract {

    data class ItemRequest(val session: SessionModel)

    /**
     * Every field has a default, so a response can be built with only an error, leaving tuple null
     * and canComment false.
     */
    data class ItemResponse(
        val tuple: Pair<ItemModel, AudioTrackModel>? = null,
        val canComment: Boolean = false,
        val error: ErrorType? = null
    )

    data class DisplayItem(
        val title: String,
        val trackName: String,
        val fps: Float,
        val videoUrl: String,
        val audioUrl: String,
        val audioTrackOrder: Int,
        val canComment: Boolean,
        val proxyStreamingUrls: MutableMap<String, MutableList<String>>,
        val startTimeOffset: Double
    )

    enum class Source { LOCALE, REMOTE }

    data class CommentRequest(val session: SessionModel, val source: Source)

    /**
     * Comments default to an empty list, but type has no default, so even an empty response says
     * which comment type it is for.
     */
    data class CommentResponse(val comments: List<CommentModel> = emptyList(), val type: CommentModel.Type)

    data class DisplayComment(
        val id: String,
        val initiales: String,
        val content: String,
        val infos: String,
        val timecode: Double?,
        val timecodeIn: Double?,
        val timecodeOut: Double?,
        var displayTimeCode: String? = null,
        val replyCount: Int
    )

    data class ReviewerResponse(val reviewers: List<UserLogModel>)

    data class DisplayReviewer(val initiales: String, val name: String)

    interface Controller : BaseController {

        fun showItem(displayItem: DisplayItem)

        fun showItemError(displayError: DisplayError)

        fun showReviewers(displayReviewers: List<DisplayReviewer>)

        fun showComments(displayComments: List<DisplayComment>, type: CommentModel.Type)

    }

    abstract class Presenter : BasePresenter<Controller>() {
        abstract fun presentReviewerResponse(response: ReviewerResponse)
        abstract fun presentItemResponse(response: ItemResponse)
        abstract fun presentCommentsResponse(response: CommentResponse)
    }

    abstract class Interactor : BaseInteractor<Presenter>() {

        abstract fun getItem(request: ItemRequest)

        abstract fun getComments(request: CommentRequest)

    }

}
