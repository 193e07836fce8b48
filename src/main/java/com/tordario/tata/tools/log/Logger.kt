/*
 * Has one user-logging entry point, which accepts a null user.
 */
package com.tordario.tata.tools.log

import com.tordario.tata.model.UserModel

object Logger {

    fun logUser(user: UserModel?) {
    }

}
