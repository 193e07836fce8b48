/*
 * Fetches a user's groups through the group service, following the same request pattern as the
 * category module. It builds the call and wraps it with a callback that either converts the items
 * or maps the error. The request is then queued with addToPull instead of being executed here.
 */
package com.tordario.tata.worker.store.remote.retrofit

import com.tordario.tata.model.GroupModel
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.RemoteGroupModule
import com.tordario.tata.worker.store.remote.retrofit.model.ApiError
import com.tordario.tata.worker.store.remote.retrofit.model.ApiGroupModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.fromApi
import com.tordario.tata.worker.store.remote.retrofit.service.GroupService
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceGenerator
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequest
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequestCallback

class RetrofitRemoteGroupModule(val serviceGenerator: ServiceGenerator) : RemoteGroupModule {
    override fun getGroups(userId: String, callback: RemoteCallback<List<GroupModel>>) {
        val call = serviceGenerator.create(GroupService::class.java).getGroups(userId)
        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiListModel<ApiGroupModel>> {
            override fun onResponse(result: ApiListModel<ApiGroupModel>?, error: ApiError?) {
                result?.let {
                    // Null items become an empty list, so callers can tell an empty result from a
                    // failure, which passes null.
                    callback.onResponse(it.items?.map { it.fromApi() } ?: emptyList())
                }

                error?.let {
                    // Only connectivity errors are distinguished here; UNAUTHORIZED or NOT_FOUND,
                    // for example, fall through to DEFAULT.
                    val errorType = when (it) {
                        ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                        ApiError.TIME_OUT -> ErrorType.TIME_OUT
                        else -> ErrorType.DEFAULT
                    }

                    callback.onResponse(null, false, errorType)
                }
            }
        })
        serviceGenerator.addToPull(request)
    }

}
