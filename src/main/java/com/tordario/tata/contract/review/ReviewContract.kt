/*
 * Declares the review screen's contract: the allowed buttons, request and response data classes,
 * and three layers. Interactor is typed on Presenter and Presenter on Controller, so results pass
 * from interactor to presenter to controller. Requests all carry the SessionModel as input. The
 * context string given to getWorkflow is also taken by presentWorkflow and showWorkflow.
 */
package com.tordario.tata.contract.review

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.ApprovalModel
import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType
import java.io.File

class ReviewContract {

    enum class Button {REJECT, SHARE, ACCEPT}

    data class ItemRequest(
            val session : SessionModel
    )

    data class ItemResponse(
            val pair : Pair<ItemModel, AudioTrackModel>
    )

    data class DisplayItem(
            val itemName : String,
            val itemStreamUrl : String,
            val trackName : String,
            val imageUrl : String
    )

    /**
     * The title is an Int here, but Controller.showButtons takes a String, so the presenter must
     * convert it.
     */
    data class ButtonResponse(
            val buttons : List<Button>,
            val title : Int
    )

    data class ApproveRequest(
            val session : SessionModel
    )

    /**
     * Both fields default to null, and nothing enforces that exactly one of them is set.
     */
    data class ApproveResponse(
            val approvals : List<ApprovalModel>? = null,
            val error : ErrorType? = null
    )

    data class DisplayApproval(
            val name : String,
            val status : String,
            val statusIcon : Int,
            val statusColor : Int,
            val date : String
    )

    data class PostApproveRequest(
            val session: SessionModel,
            val status : ApprovalModel.Status
    )

    /**
     * The posted status is returned next to the optional error, so the outcome can be matched to
     * the status that was sent.
     */
    data class PostApproveResponse(
            val status : ApprovalModel.Status,
            val error : ErrorType? = null
    )

    data class PDFRequest(
            val session: SessionModel
    )

    /**
     * The item is always required, while the file and the error are both optional.
     */
    data class PDFResponse(
            val item : ItemModel,
            val file : File? = null,
            val error : ErrorType? = null
    )

    abstract class Interactor: BaseInteractor<Presenter>() {
        abstract fun getItem(request : ItemRequest)
        /**
         * The context string given here has the same name and type as the one taken by
         * presentWorkflow and showWorkflow.
         */
        abstract fun getWorkflow(request : ItemRequest, context : String)
        abstract fun updateWorkflow(request : ItemRequest)
        abstract fun postApproval(request: PostApproveRequest)
    }

    abstract class Presenter: BasePresenter<Controller>() {
        abstract fun presentButtons(response : ButtonResponse)
        abstract fun presentAdminButtons(response : ButtonResponse)
        abstract fun presentWorkflow(workflow : WorkflowModel, context : String)
        abstract fun presentPostApprovalResponse(response: PostApproveResponse)
        abstract fun presentActionsPostApproveOrReject()
    }

    interface Controller : BaseController{
        fun showButtons(buttons : List<Button>, title : String)
        fun showAdminButtons(title : String)
        fun showWorkflow(workflow : WorkflowModel, context : String)
        fun showPostApprovalSuccess()
        fun showPostApprovalError(error : DisplayError)
        fun showActionsPostApproveOrReject()
    }

}
