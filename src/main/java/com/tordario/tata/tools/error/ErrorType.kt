/*
 * Kinds of failure that DisplayError maps to message strings.
 */
package com.tordario.tata.tools.error

enum class ErrorType {
    FORBIDDEN,
    NOT_FOUND,
    UNAUTHORIZED,
    UNREACHABLE,
    TIME_OUT,
    FIELD_REQUIERED,
    INVALID_EMAIL,
    INVALID_CREDENTIALS,
    DEFAULT;
}
