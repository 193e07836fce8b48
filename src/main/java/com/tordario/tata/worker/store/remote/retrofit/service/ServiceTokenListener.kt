/*
 * Lets ServiceGenerator load its starting token and report token changes or expiration.
 */
package com.tordario.tata.worker.store.remote.retrofit.service

import com.tordario.tata.model.TokenModel

interface ServiceTokenListener {

    fun getToken(): TokenModel?
    fun onTokenChanged(token: TokenModel)
    fun onTokenExpiration()

}
