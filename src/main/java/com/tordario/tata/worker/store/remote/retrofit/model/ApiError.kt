/*
 * Failure kinds for remote API calls, with DEFAULT as one value.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

enum class ApiError {

    BAD_REQUEST,
    UNAUTHORIZED,
    FORBIDDEN,
    NOT_FOUND,
    UNREACHABLE,
    TIME_OUT,
    DEFAULT
}
