/*
 * Stores a user in Realm, keyed by id, with indexed isCurrent and isDeleted flags. Conversions
 * copy the id and the three name fields. Only toRealm sets isCurrent, from its argument. isDeleted
 * and lastNotifTimestamp pass through neither conversion, so toRealm leaves them at false and
 * null.
 */
package com.tordario.tata.worker.store.locale.realm.model

import com.tordario.tata.model.UserModel

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class RealmUserModel : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var fullName: String = ""
    @Index
    var isCurrent: Boolean = false
    @Index
    var isDeleted: Boolean = false
    var lastNotifTimestamp: Long? = null

    companion object {
        /**
         * Field names from property references, used as Realm query field strings.
         */
        val ID = RealmUserModel::id.name
        val IS_CURRENT = RealmUserModel::isCurrent.name
        val IS_DELETED = RealmUserModel::isDeleted.name
    }
}

fun RealmUserModel.fromRealm(): UserModel {
    return UserModel().also {
        it.id = id
        it.firstName = firstName
        it.lastName = lastName
        it.fullName = fullName
    }
}

/**
 * Callers pass isCurrent = true to mark this user as the current one. Without it the flag stays
 * false.
 */
fun UserModel.toRealm(isCurrent: Boolean = false): RealmUserModel {
    return RealmUserModel().also {
        it.id = id
        it.firstName = firstName
        it.lastName = lastName
        it.fullName = fullName
        it.isCurrent = isCurrent
    }
}
