/*
 * Stores an access/refresh token pair, keyed by the access token. Both conversions copy only the
 * four token fields. isDeleted is never read, and a token built by toRealm keeps isDeleted at
 * false.
 */
package com.tordario.tata.worker.store.locale.realm.model

import com.tordario.tata.model.TokenModel

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class RealmTokenModel : RealmObject() {
    @PrimaryKey
    var accessToken: String = ""
    var accessExpiration: Long = 0
    var refreshToken: String = ""
    var refreshExpiration: Long = 0
    @Index
    var isDeleted: Boolean = false

    companion object {
        /**
         * Holds the property name "isDeleted", taken from the property reference, for use as a
         * Realm query field name.
         */
        val IS_DELETED = RealmTokenModel::isDeleted.name
    }
}

fun RealmTokenModel.fromRealm(): TokenModel {
    return TokenModel().also {
        it.accessToken = accessToken
        it.accessExpiration = accessExpiration
        it.refreshToken = refreshToken
        it.refreshExpiration = refreshExpiration
    }
}

fun TokenModel.toRealm(): RealmTokenModel {
    return RealmTokenModel().also {
        it.accessToken = accessToken
        it.accessExpiration = accessExpiration
        it.refreshToken = refreshToken
        it.refreshExpiration = refreshExpiration
    }
}
