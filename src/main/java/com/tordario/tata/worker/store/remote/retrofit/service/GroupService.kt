/*
 * Retrofit declarations for groups: the groups a user belongs to, and the users of a group, either
 * paged by page and limit or fetched from a full URL.
 */
package com.tordario.tata.worker.store.remote.retrofit.service

import com.tordario.tata.worker.store.remote.retrofit.model.ApiGroupModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiListModel
import com.tordario.tata.worker.store.remote.retrofit.model.ApiUserModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface GroupService {

    @GET("users/{userId}/groups")
    fun getGroups(@Path("userId") userId:String) : Call<ApiListModel<ApiGroupModel>>

    @GET
    fun getGroupUsersOnThisUrl(@Url dataSource:String) : Call<ApiListModel<ApiUserModel>>

    @GET("groups/{groupId}/users")
    fun getGroupUsers(@Path("groupId") groupId:String,@Query("page") page:Int,@Query("limit") limit:Int) : Call<ApiListModel<ApiUserModel>>
}
