/*
 * Simulates login without a network: after 1500 ms it returns a token for one fixed email and
 * password, INVALID_CREDENTIALS for that email with any other password, and DEFAULT for every
 * other email.
 */
package com.tordario.tata.worker.store.remote.mock

import android.os.Handler
import com.tordario.tata.model.TokenModel
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteAuthModule
import com.tordario.tata.worker.store.remote.RemoteCallback

class MockRemoteAuthModule : RemoteAuthModule {
    override fun login(email: String, password: String, callback: RemoteCallback<TokenModel>) {
        // Handler() binds to the calling thread's Looper, so login needs a thread with one, and
        // the callback runs on that same thread.
        Handler().postDelayed({
            if (email == "tester@sample.example") {
                if (password == "test")
                    callback.onResponse(TokenModel())
                else
                    callback.onResponse(error = ErrorType.INVALID_CREDENTIALS)
            } else
                callback.onResponse(error = ErrorType.DEFAULT)
        }, 1500)
    }

    override fun refreshToken(callback: RemoteCallback<Boolean>) {
        TODO("not implemented")
    }
}
