/*
 * Turns an error domain and error type into a localized title and message pair, read through
 * Injector.resources, so Injector.configure must have run first. The title always comes from the
 * domain. The message is chosen by the error type first, then by the domain.
 */
package com.tordario.tata.tools.error

import com.tordario.tata.R
import com.tordario.tata.tools.Injector

/**
 * The constructor is private, so instances come only from build.
 */
class DisplayError private constructor(val title: String, val message: String) {
    companion object {
        private fun getResources() = Injector.resources
        fun build(errorDomain: ErrorDomain, errorType: ErrorType): DisplayError {
            return DisplayError(
                    getResources().getString(errorDomain.titleRes),
                    getResources().getString(when (errorType) {
                        ErrorType.FORBIDDEN -> R.string.errorForbidden
                        ErrorType.UNREACHABLE -> R.string.errorUnreachable
                        ErrorType.TIME_OUT -> R.string.errorTimeOut
                        ErrorType.NOT_FOUND -> R.string.errorNotFound
                        ErrorType.FIELD_REQUIERED -> R.string.errorFieldRequired
                        else -> when (errorDomain) {
                            ErrorDomain.LOGIN -> getLoginError(errorType)
                            else -> R.string.errorDefault
                        }
                    }))
        }

        /**
         * UNAUTHORIZED and DEFAULT reach the else branch here, so they give errorDefault even for
         * LOGIN.
         */
        private fun getLoginError(errorType: ErrorType): Int {
            return when (errorType) {
                ErrorType.INVALID_EMAIL -> R.string.errorInvalidEmail
                ErrorType.INVALID_CREDENTIALS -> R.string.errorInvalidCredentials
                else -> R.string.errorDefault
            }

        }
    }
}
