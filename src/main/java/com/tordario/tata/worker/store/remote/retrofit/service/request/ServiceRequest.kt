/*
 * Wraps a Retrofit call so that every outcome reaches the callback as one result-or-ApiError pair.
 * Success, HTTP error and transport failure all end in the private onResponse, which notifies the
 * callback and then runs the finish hook that lets a queue start its next request.
 */
package com.tordario.tata.worker.store.remote.retrofit.service.request

import com.tordario.tata.worker.store.remote.retrofit.model.ApiError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

data class ServiceRequest<T>(
    val call: Call<T>,
    val callback: ServiceRequestCallback<T>,
    private var onFinish: (() -> Unit)? = null
) {
    fun execute(onFinish: (() -> Unit)? = null) {
        // Replaces the constructor's value, so calling with no argument leaves no finish hook.
        this.onFinish = onFinish

        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>?, response: Response<T>?) {
                // A non-null body counts as success; an empty body, even with a 2xx code, falls to
                // the error branch.
                response?.body()?.let { result ->
                    this@ServiceRequest.onResponse(result, null)
                } ?: run {

                    val errorBody = response?.errorBody()
                    val errorCode = response?.code()

                    if (errorBody != null && errorCode != null) {
                        // Maps known client codes, such as 404 to NOT_FOUND; 500 and any other
                        // code give DEFAULT.
                        val apiError = when (errorCode) {
                            400 -> ApiError.BAD_REQUEST
                            401 -> ApiError.UNAUTHORIZED
                            403 -> ApiError.FORBIDDEN
                            404 -> ApiError.NOT_FOUND
                            else -> ApiError.DEFAULT
                        }

                        this@ServiceRequest.onResponse(null, apiError)
                    } else {
                        this@ServiceRequest.onResponse(null, ApiError.DEFAULT)
                    }
                }
            }

            override fun onFailure(call: Call<T>?, t: Throwable?) {
                t?.printStackTrace()
                // A refused connection or a failed host lookup reads as UNREACHABLE, and either
                // timeout type reads as TIME_OUT.
                val apiError = when (t) {
                    is ConnectException, is UnknownHostException -> ApiError.UNREACHABLE
                    is TimeoutException, is SocketTimeoutException -> ApiError.TIME_OUT
                    else -> ApiError.DEFAULT
                }
                this@ServiceRequest.onResponse(null, apiError)
            }
        })
    }

    private fun onResponse(result: T?, error: ApiError?) {
        // The callback runs before the finish hook, so it gets its result before the next queued
        // request starts.
        callback.onResponse(result, error)
        onFinish?.invoke()
    }
}
