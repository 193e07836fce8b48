package com.tordario.tata.worker.store.remote

import com.tordario.tata.tools.error.ErrorType

/**
 * Contravariant in T, so a callback for a supertype can accept narrower results.
 */
interface RemoteCallback<in T>{

    /**
     * Called when a remote call completes.
     *
     * @param result the result of the call, if any.
     * @param hasMore whether more pages are available.
     * @param error the error type, if any.
     */
    @Suppress("DEFAULT_NULLS")
    fun onResponse(result: T? = null, hasMore : Boolean = false, error: ErrorType? = null)
}
