/*
 * Fetches the user and group member lists through Retrofit services made by the shared
 * ServiceGenerator. Each method builds a call, wraps it with a ServiceRequestCallback in a
 * ServiceRequest, and passes it to addToPull. Results therefore reach the RemoteCallback later
 * rather than as return values. The callback converts API models with fromApi and reduces ApiError
 * to an ErrorType.
 */
package com.tordario.tata.worker.store.remote.retrofit

import com.tordario.tata.model.UserModel
import com.tordario.tata.tools.Constants
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.RemoteUserModule
import com.tordario.tata.worker.store.remote.retrofit.model.ApiError
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiUserModel
import com.tordario.tata.worker.store.remote.retrofit.model.fromApi
import com.tordario.tata.worker.store.remote.retrofit.service.GroupService
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceGenerator
import com.tordario.tata.worker.store.remote.retrofit.service.UserService
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequest
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequestCallback

class RetrofitRemoteUserModule(val serviceGenerator: ServiceGenerator) : RemoteUserModule {

    override fun getUser(callback: RemoteCallback<UserModel>) {

        val requestCall = serviceGenerator.create(UserService::class.java).getUser()
        val request = ServiceRequest(requestCall, object : ServiceRequestCallback<ApiUserModel> {
            override fun onResponse(result: ApiUserModel?, error: ApiError?) {
                // Result and error are checked separately. When both are null, the caller's
                // callback is not invoked.
                result?.let {
                    callback.onResponse(it.fromApi())
                }

                error?.let {
                    // Only UNREACHABLE and TIME_OUT keep their meaning; any other ApiError becomes
                    // ErrorType.DEFAULT.
                    val errorType = when (it) {
                        ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                        ApiError.TIME_OUT -> ErrorType.TIME_OUT
                        else -> ErrorType.DEFAULT
                    }
                    // This uses a named argument, so the result parameter takes its default and
                    // only the error is delivered.
                    callback.onResponse(error = errorType)
                }
            }
        })
        // The request is handed to the generator through addToPull. The method returns nothing,
        // and the outcome arrives only through the callback above.
        serviceGenerator.addToPull(request)
    }

    override fun getGroupUsers(groupId: String, page: Int, callback: RemoteCallback<List<UserModel>>) {

        // page is passed unchanged, and Constants.ITEM_LIMIT sets how many users each page asks
        // for.
        val requestCall = serviceGenerator.create(GroupService::class.java).getGroupUsers(groupId, page, Constants.ITEM_LIMIT)
        val request = ServiceRequest(requestCall, object : ServiceRequestCallback<ApiListModel<ApiUserModel>> {
            override fun onResponse(result: ApiListModel<ApiUserModel>?, error: ApiError?) {
                result?.let {
                    // A list response with null items is reported as an empty list instead of
                    // being skipped, so the caller still hears back. hasMore drives the paging.
                    callback.onResponse(it.items?.map { it.fromApi() } ?: emptyList(), it.hasMore())
                }

                error?.let {
                    val errorType = when (it) {
                        ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                        ApiError.TIME_OUT -> ErrorType.TIME_OUT
                        else -> ErrorType.DEFAULT
                    }
                    callback.onResponse(error = errorType)
                }
            }
        })

        serviceGenerator.addToPull(request)
    }

    override fun getGroupUsersOnThisUrl(dataSourceUrl: String, callback: RemoteCallback<List<UserModel>>) {

        // The data source is a full URL; the service expects it relative to the base URL
        val requestCall = serviceGenerator.create(GroupService::class.java).getGroupUsersOnThisUrl(
                dataSourceUrl.replace("https://media-api.example/api/v1/", "").replace("http://media-api.example/api/v1/", ""))
        val request = ServiceRequest(requestCall, object : ServiceRequestCallback<ApiListModel<ApiUserModel>> {
            override fun onResponse(result: ApiListModel<ApiUserModel>?, error: ApiError?) {
                result?.let {
                    // Unlike getGroupUsers, no hasMore flag is passed, so the callback receives
                    // only the list, which is empty when items is null.
                    callback.onResponse(it.items?.map { it.fromApi() } ?: emptyList())
                }

                error?.let {
                    val errorType = when (it) {
                        ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                        ApiError.TIME_OUT -> ErrorType.TIME_OUT
                        else -> ErrorType.DEFAULT
                    }
                    callback.onResponse(error = errorType)
                }
            }
        })

        serviceGenerator.addToPull(request)
    }
}
