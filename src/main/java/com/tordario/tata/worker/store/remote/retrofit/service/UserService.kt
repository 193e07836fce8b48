/*
 * Declares the call that fetches the signed-in user from the "me" endpoint.
 */
package com.tordario.tata.worker.store.remote.retrofit.service

import com.tordario.tata.worker.store.remote.retrofit.model.ApiUserModel
import retrofit2.Call
import retrofit2.http.GET

interface UserService {

    @GET("me")
    fun getUser(): Call<ApiUserModel>

}
