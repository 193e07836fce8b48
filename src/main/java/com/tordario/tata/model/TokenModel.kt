/*
 * Holds access and refresh tokens with expiry times in epoch milliseconds; with the -1 defaults,
 * both validity checks return false.
 */
package com.tordario.tata.model

data class TokenModel(var accessToken : String = "", var refreshToken : String="",
    var accessExpiration : Long = -1L, var refreshExpiration : Long = -1L) {
    val isAccessTokenValid: Boolean
        get() = System.currentTimeMillis() < accessExpiration
    val isRefreshTokenValid: Boolean
        get() = System.currentTimeMillis() < refreshExpiration
}
