package com.tordario.tata.worker.store.remote.retrofit.service

import com.tordario.tata.worker.store.remote.retrofit.model.ApiTokenModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Api, to authenticate from
 */
interface AuthService {

    /**
     * Inorder to authenticate Actor to the application.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getAccessToken(@Field("grant_type") grantType:String, @Field("username") userName:String, @Field("password") password:String) : Call<ApiTokenModel>


    /**
     * Method used to Refresh the access token.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getRefreshToken(@Field("grant_type") grantType:String, @Field("refresh_token") refreshToken:String) : Call<ApiTokenModel>

}
