/*
 * In-memory user module with three nullable properties and an append-only user list. drop resets
 * the properties but leaves the list, and clean does nothing.
 */
package com.tordario.tata.worker.store.locale.mock

import com.tordario.tata.model.TokenModel
import com.tordario.tata.model.UserModel
import com.tordario.tata.worker.store.locale.LocaleUserModule

class MockLocaleUserModule : LocaleUserModule {

    override fun drop() {
        currentUser = null
        token = null
        lastNotifTimestamp = null
    }

    override fun clean() {}

    override var lastNotifTimestamp: Long? = null
    override var token: TokenModel? = null
    override var currentUser: UserModel? = null
    private var users = arrayListOf<UserModel>()

    /**
     * Appends without deduplication; when two users share an id, getUser returns the one added
     * first.
     */
    override fun addUsers(vararg user: UserModel) {
        users.addAll(user)
    }

    override fun getUser(userId: String) =
            users.firstOrNull { it.id == userId }

}
