/*
 * Contract for email and password login that returns a token, and for token refresh that reports a
 * Boolean.
 */
package com.tordario.tata.worker.store.remote

import com.tordario.tata.model.TokenModel

interface RemoteAuthModule {
    fun login(email: String, password: String, callback: RemoteCallback<TokenModel>)

    fun refreshToken(callback: RemoteCallback<Boolean>)
}
