/*
 * Declares the assignment screen's layered contract as nested types. Requests carrying a session
 * or action values go to the Interactor. The Presenter receives model-level responses and a button
 * flag. The Controller receives display-ready values, so data moves from request to Interactor,
 * then response to Presenter, then display type to Controller.
 */
package com.tordario.tata.contract.assign

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.AssignModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType

class AssignContract {
    abstract class Interactor : BaseInteractor<Presenter>() {
        abstract fun updateGroup(request: UpdateGroupRequest)
        abstract fun getAssigns(request: AssignRequest)
        /**
         * Unlike the other Interactor calls, this takes the session directly instead of a request
         * wrapper.
         */
        abstract fun updateAssignations(session: SessionModel)
        abstract fun getItemInfos(request: ItemRequest)
    }

    abstract class Presenter : BasePresenter<Controller>() {
        /**
         * The Controller has separate success and error callbacks for this single response type.
         */
        abstract fun presentUpdateAssignResponse(response: UpdateAssignResponse)
        abstract fun presentAssignResponse(response: AssignResponse)
        abstract fun presentAssignButtonStatus(enabled: Boolean)
        abstract fun presentItemInfos(response: ItemResponse)
    }

    interface Controller : BaseController {
        /**
         * Receives a list, so an empty list is a valid value to show.
         */
        fun showAssigns(displayAssigns: List<DisplayAssign>)
        fun showAssignError(displayError: DisplayError)
        fun showItemInfos(displayItem: DisplayItem)
        fun showAssignButtonStatus(enabled: Boolean)
        fun showUpdateAssignSuccess()
        fun showUpdateAssignError(displayError: DisplayError)
    }

    data class ItemRequest(val session: SessionModel)
    data class ItemResponse(val item: ItemModel)
    data class DisplayItem(
        val name: String,
        val lastUpdate: String,
        val extras: String
    )
    //*** Request **//
    data class AssignRequest(val session: SessionModel)
    // *** Response *** //
    data class AssignResponse(val assigns: List<AssignModel> = listOf(), val error: ErrorType? = null)
    // *** Display *** //
    data class DisplayAssign(
        val id: String,
        val name: String,
        val content: String,
        val parameters0FieldDataSource: String,
        val actionUrl: String,
        val parameters0Value: String
    )

    /**
     * Carries both a human-readable value and a raw value for the same action.
     */
    data class UpdateGroupRequest(val actionId: String, val humanValue: String, val value: String)
    /**
     * Defaults to a null error type, so UpdateAssignResponse() carries no error.
     */
    data class UpdateAssignResponse(val errorType: ErrorType? = null)
}
