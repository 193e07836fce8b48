/*
 * Reads and posts approvals for a step in an item's workflow. getApprovals lists the approvals for
 * an item and workflow, mapping each API item to an app model. postApproval picks the accept or
 * reject action URL from the item's current workflow, posts to it, and returns the updated
 * workflow. Both build a call from the approve service and wrap it in a ServiceRequest that turns
 * API results or errors into RemoteCallback calls. They then pass that request to the generator
 * through addToPull.
 */
package com.tordario.tata.worker.store.remote.retrofit

import com.tordario.tata.contract.home.HomeContract
import com.tordario.tata.model.ApprovalModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteApproveModule
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.retrofit.model.ApiApprovalModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiError
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiWorkflowModel
import com.tordario.tata.worker.store.remote.retrofit.model.fromApi
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiPostApprovalBody
import com.tordario.tata.worker.store.remote.retrofit.service.ApproveService
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceGenerator
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequest
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequestCallback

class RetrofitRemoteApproveModule(val serviceGenerator: ServiceGenerator) : RemoteApproveModule {
    override fun getApprovals(itemId: String, workflowId: String, callback: RemoteCallback<List<ApprovalModel>>) {
        val call = serviceGenerator.create(ApproveService::class.java).getApprovals(itemId, workflowId)
        val request : ServiceRequest<ApiListModel<ApiApprovalModel>> = ServiceRequest(call, object :
            ServiceRequestCallback<ApiListModel<ApiApprovalModel>> {
            override fun onResponse(result: ApiListModel<ApiApprovalModel>?, error: ApiError?) {
                result?.let {
                    // Null items give an empty list, which is reported as a success.
                    val approvals = result.items?.map { apiApproval ->
                        apiApproval.fromApi()
                    } ?: emptyList()
                    callback.onResponse(approvals)
                }
                error?.let {
                    // Only connectivity failures keep their type here; NOT_FOUND and FORBIDDEN
                    // fall to DEFAULT, unlike in postApproval.
                    val type = when (error) {
                        ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                        ApiError.TIME_OUT -> ErrorType.TIME_OUT
                        else -> ErrorType.DEFAULT
                    }
                    callback.onResponse(error = type)
                }
            }
        })
        serviceGenerator.addToPull(request)
    }

    override fun postApproval(item: ItemModel, groupId: String, status: ApprovalModel.Status, callback: RemoteCallback<WorkflowModel>) {
        // ACCEPTED uses the ACCEPT URL, and any other status uses REJECT. If the current workflow
        // has no URL for that action, the !! throws a NullPointerException before any request is
        // built.
        val actionUrl = if (status == ApprovalModel.Status.ACCEPTED)
            item.currentWorkflow.getActionUrl(HomeContract.ItemAction.ACCEPT)!!
        else
            item.currentWorkflow.getActionUrl(HomeContract.ItemAction.REJECT)!!

        // The body is built the same way for both statuses, so only the URL tells accept from
        // reject.
        val body = ApiPostApprovalBody()
        val call = serviceGenerator.create(ApproveService::class.java).postApproval(actionUrl, body, groupId)
        val request : ServiceRequest<ApiWorkflowModel> = ServiceRequest(call, object :
            ServiceRequestCallback<ApiWorkflowModel> {
            override fun onResponse(result: ApiWorkflowModel?, error: ApiError?) {
                // The converted workflow goes to the caller. As in getApprovals, a response
                // holding both a result and an error would fire the callback twice.
                result?.let {
                    callback.onResponse(result.fromApi())
                }
                error?.let {
                    // NOT_FOUND and FORBIDDEN are kept here, so the caller can tell them apart
                    // from network failures.
                    val type = when (error) {
                        ApiError.NOT_FOUND -> ErrorType.NOT_FOUND
                        ApiError.FORBIDDEN -> ErrorType.FORBIDDEN
                        ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                        ApiError.TIME_OUT -> ErrorType.TIME_OUT
                        else -> ErrorType.DEFAULT
                    }
                    callback.onResponse(error = type)
                }
            }
        })
        serviceGenerator.addToPull(request)
    }
}
