/*
 * Receives either a result or an ApiError; both parameters default to null.
 */
package com.tordario.tata.worker.store.remote.retrofit.service.request

import com.tordario.tata.worker.store.remote.retrofit.model.ApiError

interface ServiceRequestCallback<in T> {
    fun onResponse(result: T? = null, error: ApiError? = null)
}
