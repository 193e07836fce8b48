/*
 * Queries the audit log service for filtered log entries and for one item's history, converting
 * each response for the RemoteCallback. Both methods build a Retrofit call and wrap it in a
 * ServiceRequest whose callback either converts the body or maps an ApiError to an ErrorType. Each
 * request is then queued with addToPull. Every filter of getLogs is optional and is sent as null
 * when absent.
 */
package com.tordario.tata.worker.store.remote.retrofit

import com.tordario.tata.model.log.LogModel
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.RemoteLogModule
import com.tordario.tata.worker.store.remote.SortFilter
import com.tordario.tata.worker.store.remote.retrofit.model.ApiError
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiLogModel
import com.tordario.tata.worker.store.remote.retrofit.model.fromApi
import com.tordario.tata.worker.store.remote.retrofit.service.AuditLogService
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceGenerator
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequest
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequestCallback
import okhttp3.ResponseBody

class RetrofitRemoteLogModule(val serviceGenerator: ServiceGenerator) : RemoteLogModule {
    override fun getLogs(userIds: List<String>?, itemIds: List<String>?, workflowIds: List<Int>?, types: List<String>?, workflowType: String?, sortFilter: SortFilter?, from: Long?, to: Long?, callback: RemoteCallback<List<LogModel>>) {
        // List filters are turned into arrays; a null list stays null rather than becoming an
        // empty array.
        val call = serviceGenerator.create(AuditLogService::class.java)
                .getLogs(
                        userIds = userIds?.toTypedArray(),
                        itemIds = itemIds?.toTypedArray(),
                        workflowIds = workflowIds?.toTypedArray(),
                        types = types?.toTypedArray(),
                        workflowType = workflowType,
                        sort = sortFilter?.let {
                            // This when is an expression with no else, so it must name every
                            // SortFilter case; DESC maps to "desc", and a null filter sends sort
                            // as null.
                            when (sortFilter) {
                                SortFilter.ASC -> "asc"
                                SortFilter.DESC -> "desc"
                            }
                        },
                        from = from,
                        to = to
                )

        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiListModel<ApiLogModel>> {
            override fun onResponse(result: ApiListModel<ApiLogModel>?, error: ApiError?) {
                result?.let {
                    // The whole item list is converted at once by a list-level fromApi; missing
                    // items give an empty list.
                    callback.onResponse(it.items?.fromApi() ?: emptyList())
                }

                error?.let {
                    // Same mapping as the group module: UNREACHABLE and TIME_OUT are kept, and
                    // every other error becomes DEFAULT.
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

    override fun getHistory(itemId: String, callback: RemoteCallback<ByteArray>) {
        val call = serviceGenerator.create(AuditLogService::class.java).getItemHistory(itemId)
        val request = ServiceRequest(call, object : ServiceRequestCallback<ResponseBody> {
            override fun onResponse(result: ResponseBody?, error: ApiError?) {
                result?.let {
                    // bytes() reads the entire history body into memory as one array, and a
                    // response body can be consumed only once.
                    callback.onResponse(it.bytes())
                }

                error?.let {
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
