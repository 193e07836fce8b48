/*
 * Turns review requests, keyed by the session's item and group, into presenter calls. Item data is
 * read with ItemWorker.getItem. Refreshing the workflow and posting approvals go through
 * ItemWorker and ApproveWorker callbacks instead. Every result goes to the presenter held in
 * output, so while output is null the results are dropped.
 */
package com.tordario.tata.contract.review

import com.tordario.tata.R
import com.tordario.tata.contract.home.HomeContract
import com.tordario.tata.worker.ApproveWorker
import com.tordario.tata.worker.ItemWorker

class ReviewInteractor : ReviewContract.Interactor() {

    /**
     * Always presents the refreshed workflow with the "write" context. The second callback does
     * nothing, so the view gets no update on that path.
     */
    override fun updateWorkflow(request: ReviewContract.ItemRequest) {
        val session = request.session
        ItemWorker.fetchCurrentWorkflow(
            session.itemId,
            session.groupId,
            { workflow -> this.output?.presentWorkflow(workflow, "write") },
            { })
    }
    /**
     * Reads the workflow from the item returned by getItem rather than fetching it, and passes on
     * the caller's context unchanged.
     */
    override fun getWorkflow(request: ReviewContract.ItemRequest, context: String) {
        val session = request.session
        ItemWorker.getItem(session.itemId)?.let { item ->
            this.output?.presentWorkflow(item.currentWorkflow, context)
        }
    }
    override fun getItem(request: ReviewContract.ItemRequest) {
        val session = request.session
        // Does nothing when the item is not found, as the other methods do.
        ItemWorker.getItem(session.itemId)?.let { item ->
            val buttons = mutableListOf(ReviewContract.Button.SHARE)
            // Share always comes first. When the workflow allows REVIEW, the list becomes [SHARE,
            // REJECT, ACCEPT] with the approve title. Otherwise it stays [SHARE] with the share
            // title.
            val headerTitle = item.currentWorkflow.run {
                when (hasAction(HomeContract.ItemAction.REVIEW)) {
                    true -> {
                        buttons.add(ReviewContract.Button.REJECT)
                        buttons.add(ReviewContract.Button.ACCEPT)
                        R.string.reviewApprove
                    }
                    false -> R.string.reviewShare
                }
            }
            // Global admin actions override the computed title with reviewApprove. The presenter's
            // admin path uses only the title, so the buttons built above are not shown on that
            // path.
            when (item.currentWorkflow.haveGlobalAdminActions()) {
                true -> this.output?.presentAdminButtons(
                    ReviewContract.ButtonResponse(
                        buttons,
                        R.string.reviewApprove
                    )
                )
                false -> this.output?.presentButtons(
                    ReviewContract.ButtonResponse(
                        buttons,
                        headerTitle
                    )
                )
            }
        }
    }
    /**
     * Posts the given status for the item within the session's group. Both callbacks echo the
     * status. Only the second one adds its argument as the error, and the presenter later uses
     * that error to choose between the error and success views.
     */
    override fun postApproval(request: ReviewContract.PostApproveRequest) {
        val session = request.session
        val status = request.status
        ItemWorker.getItem(session.itemId)?.let { item ->
            ApproveWorker.postApprovals(
                item,
                session.groupId,
                status,
                {
                    this.output?.presentPostApprovalResponse(
                        ReviewContract.PostApproveResponse(status)
                    )
                },
                {
                    this.output?.presentPostApprovalResponse(
                        ReviewContract.PostApproveResponse(status, it)
                    )
                }
            )
        }
    }
}
