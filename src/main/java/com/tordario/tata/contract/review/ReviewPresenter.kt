/*
 * Converts interactor results into calls on the output view. String resource ids are resolved to
 * text through resources before they are handed on. Post-approval results split on whether an
 * error is present; an error is wrapped by DisplayError under the approval domain. Two private
 * toDisplay helpers build display rows, one for an item and track pair and one for an approval.
 * The approval row combines its owners, a status label, a color, a drawable and a formatted date.
 */
package com.tordario.tata.contract.review

import com.tordario.tata.R
import com.tordario.tata.model.ApprovalModel
import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain

class ReviewPresenter : ReviewContract.Presenter() {

    override fun presentWorkflow(workflow: WorkflowModel, context: String) {
        this.output?.showWorkflow(workflow, context)
    }

    override fun presentButtons(response: ReviewContract.ButtonResponse) {
        this.output?.showButtons(
            response.buttons,
            resources.getString(response.title)
        )
    }

    /**
     * Only the resolved title reaches the view; the response's button list is not used here.
     */
    override fun presentAdminButtons(response: ReviewContract.ButtonResponse) {
        this.output?.showAdminButtons(
            resources.getString(response.title)
        )
    }

    override fun presentActionsPostApproveOrReject() {
        this.output?.showActionsPostApproveOrReject()
    }

    /**
     * When the response carries an error, it is built into a DisplayError with the APPROVAL domain
     * and shown. When the error is null, the success view is shown instead.
     */
    override fun presentPostApprovalResponse(response: ReviewContract.PostApproveResponse) {
        response.error?.let { error ->
            this.output?.showPostApprovalError(DisplayError.build(ErrorDomain.APPROVAL, error))
        } ?: this.output?.showPostApprovalSuccess()
    }

    /**
     * The row takes the item's name, first available URL and image URL, plus the track's name, in
     * the order DisplayItem expects.
     */
    private fun toDisplay(pair: Pair<ItemModel, AudioTrackModel>): ReviewContract.DisplayItem =
        pair.let {
            ReviewContract.DisplayItem(
                it.first.name,
                it.first.firstAvailableURL(),
                it.second.name,
                it.first.imageUrl
            )
        }

    private fun toDisplay(approval: ApprovalModel): ReviewContract.DisplayApproval =
        approval.let {
            // Owners list the user first and then the group, skipping blank ones, and are joined
            // with " - ". For example, user "u1" with group "g1" gives "u1 - g1", a blank user
            // gives "g1", and both blank give an empty string.
            val owners: MutableList<String> = mutableListOf()
            if (approval.user.isNotBlank()) {
                owners.add(approval.user)
            }
            if (it.group.isNotBlank()) {
                owners.add(approval.group)
            }
            // This when has no else branch, so it must cover every status. Each status maps to its
            // label, color and drawable, and any new status value would need its own branch here.
            val (status, color, img) = when (it.status) {
                ApprovalModel.Status.ACCEPTED -> Triple(
                    resources.getString(R.string.reviewAccepted),
                    resources.getColor(R.color.accepted), R.drawable.accepted
                )
                ApprovalModel.Status.REJECTED -> Triple(
                    resources.getString(R.string.reviewRejected),
                    resources.getColor(R.color.rejected), R.drawable.rejected
                )
            }
            // The approval's creation time is formatted with DateUtils.getCommonDate for display.
            ReviewContract.DisplayApproval(
                owners.joinToString(separator = " - "), status, img, color,
                DateUtils.getCommonDate(approval.createdAt)
            )
        }
}
