/*
 * Sends an approval status for an item in a group to the remote approve module, then turns its
 * single callback into separate success and failure lambdas.
 */
package com.tordario.tata.worker

import com.tordario.tata.model.ApprovalModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteApproveModule
import com.tordario.tata.worker.store.remote.RemoteCallback

object ApproveWorker {

    /**
     * Resolved from Injector on first use, not when the object loads.
     */
    private val remoteApproveModule: RemoteApproveModule by lazy { Injector.remoteStore.approveModule }

    fun postApprovals(
        item: ItemModel,
        groupId: String,
        status: ApprovalModel.Status,
        onSuccess: (WorkflowModel) -> Unit,
        onFailure: (ErrorType) -> Unit
    ) {
        remoteApproveModule.postApproval(item, groupId, status, object : RemoteCallback<WorkflowModel> {
            // Result and error are checked independently, so a response holding both runs both
            // lambdas and one holding neither runs none; hasMore is ignored.
            override fun onResponse(result: WorkflowModel?, hasMore: Boolean, error: ErrorType?) {
                if (result != null) {
                    onSuccess(result)
                }

                if (error != null) {
                    onFailure(error)
                }
            }
        })
    }

}
