/*
 * Adapts the service generator to the auth contract: login builds the access-token request and
 * executes it immediately, while refresh passes two lambdas and collapses the outcome into a
 * boolean.
 */
package com.tordario.tata.worker.store.remote.retrofit

import com.tordario.tata.model.TokenModel
import com.tordario.tata.worker.store.remote.RemoteAuthModule
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceGenerator
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequest

class RetrofitRemoteAuthModule(val serviceGenerator: ServiceGenerator) : RemoteAuthModule {
    override fun login(email: String, password: String, callback: RemoteCallback<TokenModel>) {
        serviceGenerator.getAccessTokenRequest(email, password, callback).execute()
    }

    override fun refreshToken(callback: RemoteCallback<Boolean>) {
        // Only success or failure reaches the caller; any detail about why the refresh failed is
        // dropped here.
        serviceGenerator.refreshToken(
                onSuccess = { callback.onResponse(true) },
                onFailure = { callback.onResponse(false) }
        )
    }
}
