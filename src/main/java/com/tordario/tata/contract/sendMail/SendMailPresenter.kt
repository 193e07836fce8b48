/*
 * Maps each interactor result to a single view call and passes the context through unchanged.
 */
package com.tordario.tata.contract.sendMail

import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain
import com.tordario.tata.tools.error.ErrorType

class SendMailPresenter: SendMailContract.Presenter() {

    override fun presentWorkflow(workflow: WorkflowModel?, context: String, error: ErrorType?) {
        // If an error happened, we display it
        if(error != null) {
            // An error wins: any workflow passed with it is dropped, and the error is wrapped
            // under the approval domain.
            output.showWorkflow(context, error = DisplayError.build(ErrorDomain.APPROVAL, error))
        } else {
            output.showWorkflow(context, workflow)
        }
    }

}
