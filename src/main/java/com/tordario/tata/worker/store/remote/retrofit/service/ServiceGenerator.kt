/*
 * Builds the Retrofit clients for the remote API and holds the token that authorizes them. A
 * token-only client sends app client credentials as Basic authorization for the password and
 * refresh-token grants. The main client, handed out by create, sends the current access token as a
 * Bearer header. On a 401 that names an invalid or expired access token, the main client refreshes
 * synchronously and retries once. addToPull gates queued requests on token state, parking them
 * while a refresh runs. Every token change goes through the setter, so the listener hears of each
 * new token and each loss.
 */
package com.tordario.tata.worker.store.remote.retrofit.service

import android.util.Base64
import com.google.gson.GsonBuilder
import com.tordario.tata.model.TokenModel
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.retrofit.model.ApiError
import com.tordario.tata.worker.store.remote.retrofit.model.ApiTokenModel
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequest
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequestCallback
import com.tordario.tata.worker.store.remote.retrofit.service.request.ServiceRequestPull
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class ServiceGenerator(baseUrl: String, val tokenListener: ServiceTokenListener) {

    /**
     * The listener fires only when the value differs by equals: a new non-null token calls
     * onTokenChanged and a change to null calls onTokenExpiration, so assigning the same value
     * again notifies nothing.
     */
    var token: TokenModel? = null
        set(value) {
            if (field != value) {
                field = value
                if (value != null) {
                    tokenListener.onTokenChanged(value)
                } else {
                    tokenListener.onTokenExpiration()
                }
            }
        }
    /**
     * Set while either refresh path is in flight, so addToPull parks requests that arrive
     * mid-refresh instead of starting a second refresh.
     */
    private var isTokenRefreshing = false
    private val requestPull = ServiceRequestPull()
    private val tokenRetrofit: Retrofit
    private val retrofit: Retrofit

    init {
        // Runs the setter while the field is still null, so a stored token is reported to
        // onTokenChanged during construction, while a null one notifies nothing.
        token = tokenListener.getToken()
        // The token endpoints authenticate the app itself, so this client carries Basic client
        // credentials instead of a Bearer token and has no authenticator.
        tokenRetrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(object: Interceptor {
                            override fun intercept(chain: Interceptor.Chain): Response {
                                // Headers are set, not added, so they replace any same-named
                                // headers the service interface declared.
                                return chain.proceed(chain.request().newBuilder()
                                        .header("Accept", "application/json")
                                        .header("Content-type", "application/json")
                                        .header("Authorization", getBasicAuthorization())
                                        .build())
                            }
                        })
                        .build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                        .setLenient()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                        .create()))
                .build()
        // The interceptor reads token on every request, so a refreshed token applies to later
        // calls without rebuilding this client.
        retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(object: Interceptor {
                            override fun intercept(chain: Interceptor.Chain): Response {
                                return chain.proceed(chain.request().newBuilder()
                                        .header("Accept", "application/json")
                                        .header("Content-type", "application/json")
                                        .header("Authorization", "Bearer " + (token?.accessToken ?: ""))
                                        .build())
                            }
                        })
                        .authenticator(object: Authenticator{
                            // OkHttp calls this after an authentication challenge; returning a
                            // request retries with it, and returning null hands the failed
                            // response back to the caller.
                            override fun authenticate(route: Route?, response: Response?): Request? {
                                response?.let {
                                    // Example: a first 401 has no prior response, so it may
                                    // trigger a refresh; if the retried request also gets 401,
                                    // that response has a prior response and null is returned,
                                    // which stops a refresh loop.
                                    if (it.code() == 401 && (isRetryResponse(it).not())) {
                                        try {
                                            // Reading the body as a string consumes it; a missing
                                            // or non-JSON body, or a body with no message key,
                                            // throws and lands in the catch.
                                            return when (JSONObject(it.body()?.string()).getString("message")) {
                                                "Invalid token: access token is invalid",
                                                "Invalid token: access token has expired" -> {
                                                    // Blocks the OkHttp thread on the refresh call, then
                                                    // copies the original request with the new access
                                                    // token.
                                                    if (refreshToken()) {
                                                        it.request().newBuilder()
                                                                .header("Authorization", "Bearer ${(token?.accessToken?: "")}")
                                                                .build()
                                                    } else {
                                                        null
                                                    }
                                                }
                                                else -> null
                                            }
                                        } catch (exception: Exception) {
                                            // Unreadable error body or failed refresh: no retry
                                        }
                                    }
                                }
                                return null
                            }
                        })
                        .build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                        .setLenient()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                        .create()))
                .build()
    }

    /**
     * Services built here go through the Bearer client, so their calls get the token header and
     * the refresh-on-401 handling.
     */
    fun <S> create(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    /**
     * Routes a request by token state. A valid access token queues it to run now, and a refresh in
     * progress parks it. An expired access token with a valid refresh token parks it and starts a
     * refresh that merges the waiting requests back on success. With both tokens expired, the
     * token is cleared, which reports expiration.
     */
    fun addToPull(request: ServiceRequest<*>) {
        // When no token is held, the request is neither queued nor parked.
        token?.let {
            if (it.isAccessTokenValid) {
                requestPull.addToPull(request)
            } else if (isTokenRefreshing) {
                requestPull.addToWaitingPull(request)
            } else if (it.isRefreshTokenValid) {
                requestPull.addToWaitingPull(request)
                refreshToken({requestPull.mergeWaitingPull()}, {})
            } else {
                token = null
            }
        }
    }

    /**
     * Returns the password-grant call wrapped with a callback that stores the token and reports
     * results as domain types.
     */
    fun getAccessTokenRequest(userName: String, password: String, callback: RemoteCallback<TokenModel>): ServiceRequest<ApiTokenModel> {
        val request = tokenRetrofit.create(AuthService::class.java)
                .getAccessToken("password", userName, password)
        return ServiceRequest(request, object: ServiceRequestCallback<ApiTokenModel?> {
            override fun onResponse(result: ApiTokenModel?, error: ApiError?) {
                result?.let {
                    // The setter fires onTokenChanged before the caller's callback receives the
                    // same token.
                    token = fromApi(it)
                    callback.onResponse(token)
                }
                error?.let {
                    // A bad request from the token endpoint means the credentials were rejected;
                    // other API errors map to their matching ErrorType or to DEFAULT.
                    callback.onResponse(
                            error = when (it) {
                                ApiError.BAD_REQUEST -> ErrorType.INVALID_CREDENTIALS
                                ApiError.UNREACHABLE -> ErrorType.UNREACHABLE
                                ApiError.TIME_OUT -> ErrorType.TIME_OUT
                                else -> ErrorType.DEFAULT
                            }
                    )
                }
            }
        })
    }

    /**
     * Asynchronous refresh with the stored refresh token. A null body, which Retrofit gives for
     * non-2xx responses, or a network failure clears the token. Clearing it reports expiration
     * before onFailure runs.
     */
    fun refreshToken(onSuccess: () -> Unit, onFailure: () ->Unit) {
        isTokenRefreshing = true
        tokenRetrofit.create(AuthService::class.java)
                .getRefreshToken("refresh_token", token?.refreshToken ?: "")
                .enqueue(object: Callback<ApiTokenModel> {
                    override fun onResponse(call: Call<ApiTokenModel>?, response: retrofit2.Response<ApiTokenModel>?) {
                        response?.body()?.let {
                            token = fromApi(it)
                            isTokenRefreshing = false
                            onSuccess()
                        } ?: run {
                            token = null
                            isTokenRefreshing = false
                            onFailure()
                        }
                    }

                    override fun onFailure(call: Call<ApiTokenModel>?, t: Throwable?) {
                        token = null
                        isTokenRefreshing = false
                        onFailure()
                    }

                })
    }

    /**
     * Blocking refresh for the authenticator; success needs HTTP 200 and a body, anything else
     * clears the token and returns false, and exceptions from execute reach the authenticator's
     * catch.
     */
    private fun refreshToken(): Boolean {
        isTokenRefreshing = true
        // The flag is cleared on every path, a network error or time-out thrown by execute too.
        return try {
            tokenRetrofit.create(AuthService::class.java)
                .getRefreshToken("refresh_token", token?.refreshToken ?: "")
                .execute()
                .let {
                    val model = it.body()?.let { fromApi(it) }
                    if (it.code() == 200 && model != null) {
                        token = model
                        true
                    } else {
                        token = null
                        false
                    }
                }
        } finally {
            isTokenRefreshing = false
        }
    }

    /**
     * True when the response is a retry.
     */
    private fun isRetryResponse(response: Response): Boolean {
        // OkHttp sets a prior response only on follow-ups such as auth retries or redirects, so a
        // non-null one marks a second attempt.
        return if (response.priorResponse() != null) {
            true
        } else {
            false
        }
    }

    /**
     * Base64.DEFAULT ends its output with a newline, and trim removes it so the header value
     * carries no line break.
     */
    private fun getBasicAuthorization() = "BASIC ${"$CLIENT_ID:$CLIENT_SECRET".toBase64()}".trim()

    private fun String.toBase64(): String{
        return Base64.encode(this.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT).toString(Charset.forName("UTF-8"))
    }

    /**
     * Missing token strings become empty, and missing expiration dates become 0 epoch
     * milliseconds.
     */
    private fun fromApi(apiTokenModel: ApiTokenModel): TokenModel {
        return TokenModel().also {model ->
            model.accessToken = apiTokenModel.accessToken ?: ""
            model.accessExpiration = apiTokenModel.accessTokenExpirationDate?.time ?: 0
            model.refreshToken =apiTokenModel.refreshToken ?: ""
            model.refreshExpiration =  apiTokenModel.refreshTokenExpirationDate?.time ?: 0
        }
    }

    /**
     * Client credentials joined as id:secret in getBasicAuthorization for the token client's Basic
     * header.
     */
    companion object {
        private const val CLIENT_ID = "YOUR_CLIENT_ID"
        private const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
    }
}
