/*
 * Gson maps the access and refresh tokens and their expiry times from snake_case JSON keys into
 * nullable fields. Any missing key leaves its field null.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class ApiTokenModel(

    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("refresh_token")
    val refreshToken: String?,

    @SerializedName("access_token_expires_at")
    val accessTokenExpirationDate: Date?,

    @SerializedName("refresh_token_expires_at")
    val refreshTokenExpirationDate: Date?
)
