/*
 * Turns view requests into workflow results for the presenter, tagging each with a context string
 * ("sendMail", "write", or the one the caller passed). sendMail and updateWorkflow go through
 * ItemWorker with success and failure callbacks, while getWorkflow reads a stored item directly.
 */
package com.tordario.tata.contract.sendMail

import com.tordario.tata.contract.review.ReviewContract
import com.tordario.tata.worker.ItemWorker
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiSendEmailBody

class SendMailInteractor: SendMailContract.Interactor() {

    override fun sendMail(actionUrl: String, body: ApiSendEmailBody) {
        /*
            We make the API Request
        */

        ItemWorker.sendEmail(actionUrl, body, { workflow ->
            this.output.presentWorkflow(workflow, "sendMail")
        }, { error ->
            this.output.presentWorkflow(context = "sendMail", error = error)
        })


    }

    /**
     * Results always carry the context "write", whoever asked for the refresh.
     */
    override fun updateWorkflow(request: ReviewContract.ItemRequest) {
        /*
            We pull the updated workflow
         */
        val session = request.session

        // Errors while fetching are ignored
        ItemWorker.fetchCurrentWorkflow(session.itemId, session.groupId, { workflow ->
            this.output.presentWorkflow(workflow, "write")
        }, { })
    }

    override fun getWorkflow(request: ReviewContract.ItemRequest, context: String) {
        /*
            We pull the item from ItemWorker
         */

        val session = request.session

        val item = ItemWorker.getItem(session.itemId)
        // If no item is stored for the id, nothing is presented and the view is never called.
        item?.let {
            this.output.presentWorkflow(item.currentWorkflow, context)
        }
    }

}
