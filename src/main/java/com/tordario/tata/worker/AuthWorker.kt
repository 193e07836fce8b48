/*
 * Handles authentication: login and token refresh go to the remote auth module, while the current
 * token is read and written through the local user module. Both request methods turn the remote
 * callback into success and failure lambdas, and both modules are resolved lazily from Injector.
 */
package com.tordario.tata.worker

import com.tordario.tata.model.TokenModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.locale.LocaleUserModule
import com.tordario.tata.worker.store.remote.RemoteAuthModule
import com.tordario.tata.worker.store.remote.RemoteCallback

object AuthWorker {

    private val localeUserModule: LocaleUserModule by lazy { Injector.localeStore.userModule }

    private val remoteAuthModule: RemoteAuthModule by lazy { Injector.remoteStore.authModule }

    fun login(
        email: String,
        password: String,
        onSuccess: () -> Unit,
        onFailure: (ErrorType) -> Unit
    ) {
        remoteAuthModule.login(email, password, object : RemoteCallback<TokenModel> {
            // The received token is not passed to onSuccess; a response holding both a token and
            // an error runs both lambdas, and one holding neither runs none.
            override fun onResponse(result: TokenModel?, hasMore: Boolean, error: ErrorType?) {
                if (result != null) {
                    onSuccess()
                }

                if (error != null) {
                    onFailure(error)
                }
            }
        })
    }

    /**
     * Has no backing field, so every read and every write goes straight to the local user module.
     */
    var token: TokenModel?
        get() = localeUserModule.token
        set(value) {
            localeUserModule.token = value
        }

    fun refreshToken(
        onSuccess: () -> Unit,
        onFailure: (ErrorType) -> Unit
    ) {
        remoteAuthModule.refreshToken(object : RemoteCallback<Boolean> {
            override fun onResponse(result: Boolean?, hasMore: Boolean, error: ErrorType?) {
                // Exactly one callback runs; a failed refresh without an error is reported as
                // UNAUTHORIZED.
                if (result == true) onSuccess() else onFailure(error ?: ErrorType.UNAUTHORIZED)
            }
        })
    }

}
