/*
 * Declares the three roles of the send-mail screen and what each may call on the next: the view
 * asks the interactor to load, refresh or send; the interactor answers through presentWorkflow;
 * and the presenter calls showWorkflow on the view with either a workflow or an error.
 */
package com.tordario.tata.contract.sendMail

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.contract.review.ReviewContract
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiSendEmailBody

/**
 * Serves only as a namespace for the nested role types and holds no state.
 */
class SendMailContract {

    // MARK: Controller View Contract

    interface Controller: BaseController {
        // MARK: Item Action
        fun showWorkflow(context: String, workflow: WorkflowModel? = null, error: DisplayError? = null)

    }

    // MARK: Interactor Use Case Contract

    abstract class Interactor: BaseInteractor<Presenter>() {

        // MARK: Interactor Use Cases
        abstract fun getWorkflow(request: ReviewContract.ItemRequest, context: String)
        abstract fun updateWorkflow(request: ReviewContract.ItemRequest)
        abstract fun sendMail(actionUrl: String, body: ApiSendEmailBody)

    }

    // MARK: Presenter Contract

    abstract class Presenter: BasePresenter<Controller>() {

        // MARK: View Presenter
        abstract fun presentWorkflow(workflow: WorkflowModel? = null, context: String, error: ErrorType? = null)

    }
}
