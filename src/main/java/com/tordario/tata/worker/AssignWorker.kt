/*
 * Sends a reassignment request for the current group to a given action URL through the remote
 * assign module, then reports the outcome as a no-argument success or an error.
 */
package com.tordario.tata.worker

import com.tordario.tata.model.AssignModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteAssignModule
import com.tordario.tata.worker.store.remote.RemoteCallback

object AssignWorker {

    private val remoteAssignModule: RemoteAssignModule by lazy { Injector.remoteStore.assignModule }

    /**
     * assignTo defaults to null, and that null is passed on unchanged to patchAssign.
     */
    fun updateAssignation(
        currentGroupId: String,
        assignTo: String? = null,
        actionUrl: String,
        onSuccess: () -> Unit,
        onFailure: (ErrorType) -> Unit
    ) {
        // patchAssign takes actionUrl before assignTo, the reverse of this method's parameter
        // order.
        remoteAssignModule.patchAssign(currentGroupId, actionUrl, assignTo, object : RemoteCallback<AssignModel> {
            override fun onResponse(result: AssignModel?, hasMore: Boolean, error: ErrorType?) {

                // Success comes with no result, so only the error decides which callback runs.
                if (error != null) {
                    onFailure(error)
                } else {
                    onSuccess()
                }
            }
        })
    }

}
