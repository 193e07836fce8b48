/*
 * Holds a token, the current user and a last notification timestamp, all nullable, plus stored
 * users with add and lookup by id.
 */
package com.tordario.tata.worker.store.locale

import com.tordario.tata.model.TokenModel
import com.tordario.tata.model.UserModel

interface LocaleUserModule : LocaleModule {

    var token: TokenModel?
    var currentUser: UserModel?
    var lastNotifTimestamp: Long?

    fun addUsers(vararg user: UserModel)
    fun getUser(userId: String): UserModel?

}
