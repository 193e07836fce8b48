/*
 * Declares one Retrofit GET that lists a group's categories, the group id filling the {id} path
 * segment, as a deferred Call.
 */
package com.tordario.tata.worker.store.remote.retrofit.service

import com.tordario.tata.worker.store.remote.retrofit.model.ApiCategoryModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface CategoryService {

    @GET("groups/{id}/categories")
    fun getGroupCategories(@Path("id") groupId:String) : Call<ApiListModel<ApiCategoryModel>>
}
