/*
 * Changes who an item is assigned to by sending the new assignee to a given action URL for the
 * current group. patchAssign builds the update body and creates the call from the item service. It
 * wraps the call in a ServiceRequest whose callback maps the server's answer onto the
 * RemoteCallback, then passes it to the generator through addToPull.
 */
package com.tordario.tata.worker.store.remote.retrofit

import com.tordario.tata.model.AssignModel
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteAssignModule
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.retrofit.model.ApiError
import com.tordario.tata.worker.store.remote.retrofit.model.ApiWorkflowModel
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiUpdateAssignationBody
import com.tordario.tata.worker.store.remote.retrofit.service.ItemService
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceGenerator
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequest
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequestCallback

class RetrofitRemoteAssignModule(val serviceGenerator: ServiceGenerator) : RemoteAssignModule {
    override fun patchAssign(currentGroupId: String, actionUrl: String, assignTo: String?, callback: RemoteCallback<AssignModel>) {
        // assignTo is nullable and goes into the body unchanged.
        val body = ApiUpdateAssignationBody(assignTo = assignTo)
        val call = serviceGenerator.create(ItemService::class.java).updateAssign(actionUrl, body, currentGroupId)
        val request : ServiceRequest<ApiWorkflowModel> = ServiceRequest(call, object :
            ServiceRequestCallback<ApiWorkflowModel> {
            override fun onResponse(result: ApiWorkflowModel?, error: ApiError?) {
                result?.let {
                    // The returned workflow is dropped; success is reported by calling onResponse
                    // with no arguments, so the caller receives only its default parameters.
                    callback.onResponse()
                }
                error?.let {
                    // This is the same mapping as in postApproval: four API errors keep their own
                    // type, and all others become DEFAULT.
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
        // The outcome reaches the caller only through the callback; this method returns nothing.
        serviceGenerator.addToPull(request)
    }
}
