/*
 * Fetches a group's categories through the category service and converts the API list into domain
 * models. The call is wrapped in a ServiceRequest whose callback translates the outcome. The
 * request is then handed to the generator's addToPull rather than run here, so the RemoteCallback
 * is answered from that callback.
 */
package com.tordario.tata.worker.store.remote.retrofit

import com.tordario.tata.model.CategoryModel
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.RemoteCategoryModule
import com.tordario.tata.worker.store.remote.retrofit.model.ApiCategoryModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiError
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.fromApi
import com.tordario.tata.worker.store.remote.retrofit.service.CategoryService
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceGenerator
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequest
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequestCallback

class RetrofitRemoteCategoryModule(val serviceGenerator: ServiceGenerator) : RemoteCategoryModule {
    override fun getCategories(groupId: String, callback: RemoteCallback<List<CategoryModel>>) {
        val call = serviceGenerator.create(CategoryService::class.java).getGroupCategories(groupId)
        val request = ServiceRequest(call, object : ServiceRequestCallback<ApiListModel<ApiCategoryModel>> {
            override fun onResponse(result: ApiListModel<ApiCategoryModel>?, error: ApiError?) {
                // Result and error are checked independently: each non-null one triggers its own
                // callback, and if both are null the caller hears nothing.
                result?.let {
                    // A missing items field yields an empty list, not null; the inner it is each
                    // API category.
                    callback.onResponse(it.items?.map { it.fromApi() } ?: emptyList())
                }

                error?.let {
                    // Four API errors keep their meaning, for example NOT_FOUND becomes
                    // ErrorType.NOT_FOUND; anything else becomes DEFAULT.
                    val errorType = when (it) {
                        ApiError.UNAUTHORIZED -> ErrorType.UNAUTHORIZED
                        ApiError.NOT_FOUND -> ErrorType.NOT_FOUND
                        ApiError.TIME_OUT -> ErrorType.TIME_OUT
                        ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                        else -> ErrorType.DEFAULT
                    }
                    callback.onResponse(null, false, errorType)
                }
            }
        })
        serviceGenerator.addToPull(request)
    }
}
