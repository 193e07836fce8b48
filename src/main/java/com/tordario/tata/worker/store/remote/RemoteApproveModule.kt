/*
 * Contract for posting an approval status for an item in a group, and for listing an item's
 * approvals within one workflow.
 */
package com.tordario.tata.worker.store.remote

import com.tordario.tata.model.ApprovalModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.WorkflowModel

interface RemoteApproveModule {
    /**
     * The callback receives a WorkflowModel, not an ApprovalModel.
     */
    fun postApproval(
        item: ItemModel,
        groupId: String,
        status: ApprovalModel.Status,
        callback: RemoteCallback<WorkflowModel>
    )
    fun getApprovals(itemId: String, workflowId: String, callback: RemoteCallback<List<ApprovalModel>>)
}
