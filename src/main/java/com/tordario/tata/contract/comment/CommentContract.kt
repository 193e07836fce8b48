/*
 * Defines the data and the three-layer contract for a comment screen. The interactor takes an
 * InfosRequest or a CommentRequest and hands an InfosResponse or an ErrorType to its presenter.
 * The presenter turns these into DisplayInfos or DisplayError values for the controller. Each
 * request carries the session plus optional timecodes.
 */
package com.tordario.tata.contract.comment

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.CommentModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType

class CommentContract {
    data class InfosRequest(val session: SessionModel, val timecode: Double?, val timecodeIn: Double?, val timecodeOut: Double?, val commentId: String?)
    /**
     * canComment defaults to true, so a response built without it allows commenting.
     */
    data class InfosResponse(val item: ItemModel?,
                             val audioTrack: AudioTrackModel?,
                             val timecode: Double?,
                             val timecodeIn: Double?,
                             val timecodeOut: Double?,
                             val comment: CommentModel?,
                             val canComment: Boolean = true)

    data class DisplayInfos(val item: DisplayItem, val replies: List<DisplayComment>, val canComment: Boolean)
    /**
     * displayTimeCode is the only var here, so it can be changed after the item is built.
     */
    data class DisplayItem(val imageUrl: String, val name: String, val trackName: String, var displayTimeCode: String)
    data class DisplayComment(val id: String, val initiales: String, val content: String, val infos: String, val initialesBackground: Int)

    data class CommentRequest(val session: SessionModel, val commentId: String?, val timecode: Double?, val timecodeIn: Double?, val timecodeOut: Double?, val content: String)

    abstract class Interactor :
        BaseInteractor<Presenter>() {

        abstract fun getInfos(request: InfosRequest)
        abstract fun sendComment(request: CommentRequest)
    }

    abstract class Presenter :
        BasePresenter<Controller>() {
        abstract fun presentInfos(response: InfosResponse)
        /**
         * The presenter receives a raw ErrorType, while the controller receives a DisplayError, so
         * the conversion happens inside the presenter.
         */
        abstract fun presentCommentError(error: ErrorType)
    }

    interface Controller : BaseController {
        fun showInfos(displayInfos: DisplayInfos)
        /**
         * Item errors and comment errors reach the screen through separate callbacks, but the
         * presenter declares only a comment-error entry point.
         */
        fun showItemError(displayError: DisplayError)
        fun showCommentError(displayError: DisplayError)
    }

}
