/*
 * Fetches a group's actions from the server and hands them to the caller as app models.
 * getGroupActions builds a call from the action service and wraps it in a ServiceRequest whose
 * callback turns the API result or error into a RemoteCallback call. It then passes the request to
 * the generator through addToPull.
 */
package com.tordario.tata.worker.store.remote.retrofit

import com.tordario.tata.model.Action
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteActionModule
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.retrofit.model.ApiActionModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiError
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.fromApi
import com.tordario.tata.worker.store.remote.retrofit.service.ActionService
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceGenerator
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequest
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequestCallback

class RetrofitRemoteActionModule(val serviceGenerator: ServiceGenerator) : RemoteActionModule {

    override fun getGroupActions(groupId: String, callback: RemoteCallback<List<Action>>) {
        val call = serviceGenerator.create(ActionService::class.java).getActions(groupId)
        val request : ServiceRequest<ApiListModel<ApiActionModel>> = ServiceRequest(call, object :
            ServiceRequestCallback<ApiListModel<ApiActionModel>> {
            override fun onResponse(result: ApiListModel<ApiActionModel>?, error: ApiError?) {
                // Result and error are checked separately, so if both were non-null the callback
                // would fire twice, first with data and then with the error, and if both were null
                // it would not fire.
                result?.let {
                    // A null items list becomes an empty list, so the caller gets a success with
                    // no actions rather than an error.
                    val serverActions = result.items?.map { apiAction ->
                        apiAction.fromApi()
                    } ?: emptyList()
                    callback.onResponse(serverActions)
                }
                error?.let {
                    // Only UNREACHABLE and TIME_OUT keep their own type here; any other API error,
                    // for example NOT_FOUND, reaches the caller as DEFAULT.
                    val type = when (error) {
                        ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                        ApiError.TIME_OUT -> ErrorType.TIME_OUT
                        else -> ErrorType.DEFAULT
                    }
                    callback.onResponse(error = type)
                }
            }
        })
        // The method returns nothing itself; the outcome reaches the caller only through the
        // callback passed in.
        serviceGenerator.addToPull(request)
    }
}
