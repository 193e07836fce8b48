/*
 * Declares a Retrofit request that fetches the actions of one group, sent as the groupId query
 * parameter, as a deferred Call.
 */
package com.tordario.tata.worker.store.remote.retrofit.service

import com.tordario.tata.worker.store.remote.retrofit.model.ApiActionModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ActionService {
    @GET("actions")
    fun getActions(@Query("groupId") groupId:String) : Call<ApiListModel<ApiActionModel>>
}
