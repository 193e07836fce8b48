/*
 * Stores users and the auth token in Realm with a soft-delete flag. Replacing the current user or
 * token flags every existing row as deleted and writes the new one in the same transaction, and
 * reads skip flagged rows. clean later purges the flagged rows, while drop removes all user and
 * token rows. Every method uses the one Realm instance taken at construction.
 */
package com.tordario.tata.worker.store.locale.realm

import com.tordario.tata.model.TokenModel
import com.tordario.tata.model.UserModel
import com.tordario.tata.worker.store.locale.LocaleUserModule
import com.tordario.tata.worker.store.locale.realm.model.RealmTokenModel
import com.tordario.tata.worker.store.locale.realm.model.RealmUserModel
import com.tordario.tata.worker.store.locale.realm.model.fromRealm
import com.tordario.tata.worker.store.locale.realm.model.toRealm
import io.realm.Realm

class RealmLocaleUserModule(private val realm: Realm = Realm.getDefaultInstance()) : LocaleUserModule {
    private val userClass = RealmUserModel::class.java
    private val tokenClass = RealmTokenModel::class.java

    override fun addUsers(vararg user: UserModel) {
        // The current id is read before writing so an added user keeps its current flag; with
        // current id "a", adding "a" and "b" writes "a" with isCurrent true and "b" with false.
        val currentUserId = currentUser?.id

        realm.executeTransaction {
            for (u in user)
                realm.copyToRealmOrUpdate(u.toRealm(isCurrent = u.id == currentUserId))
        }
    }

    override fun getUser(userId: String): UserModel? = realm
        .where(userClass)
            .equalTo(RealmUserModel.ID, userId)
            .equalTo(RealmUserModel.IS_DELETED, false)
        .findFirst()?.fromRealm()

    override var currentUser: UserModel?
        get() = realm
                .where(userClass)
                    .equalTo(RealmUserModel.IS_CURRENT, true)
                    .equalTo(RealmUserModel.IS_DELETED, false)
                .findFirst()?.fromRealm()
        set(value) {
            realm.executeTransaction {
                // Every user row is flagged, not just the current one, so users stored earlier
                // stop being returned by getUser; a null value leaves no current user.
                realm.where(userClass)
                        .findAll()
                        .onEach { it.isDeleted = true }
                value?.let {
                    realm.copyToRealmOrUpdate(it.toRealm(isCurrent = true))
                }
            }
        }

    override var token: TokenModel?
        get() = realm
                .where(tokenClass)
                    .equalTo(RealmTokenModel.IS_DELETED, false)
                .findFirst()?.fromRealm()
        set(value) {
            realm.executeTransaction {
                // Old tokens are flagged rather than removed, and the getter returns the first
                // unflagged token.
                realm.where(tokenClass)
                        .findAll()
                        .onEach { it.isDeleted = true }
                value?.let {
                    realm.copyToRealmOrUpdate(it.toRealm())
                }
            }
        }

    /**
     * The timestamp lives on the current user row, so with no current user the getter returns null
     * and the setter writes nothing.
     */
    override var lastNotifTimestamp: Long?
        get() = realm.where(userClass)
                .equalTo(RealmUserModel.IS_CURRENT, true)
                .equalTo(RealmUserModel.IS_DELETED, false)
            .findFirst()?.lastNotifTimestamp
        set(value) {
            realm.executeTransaction {
                realm.where(userClass)
                        .equalTo(RealmUserModel.IS_CURRENT, true)
                        .equalTo(RealmUserModel.IS_DELETED, false)
                    .findFirst()?.lastNotifTimestamp = value
            }
        }

    /**
     * Physically removes the rows that the currentUser and token setters flagged as deleted.
     */
    override fun clean() {
        realm.executeTransaction {
            realm.where(userClass)
                    .equalTo(RealmUserModel.IS_DELETED, true)
                .findAll()
                .deleteAllFromRealm()
            realm.where(tokenClass)
                    .equalTo(RealmTokenModel.IS_DELETED, true)
                .findAll()
                .deleteAllFromRealm()
        }
    }

    /**
     * Removes every user and token row, whether or not it is flagged.
     */
    override fun drop() {
        realm.executeTransaction {
            realm.where(userClass)
                .findAll()
                .deleteAllFromRealm()
            realm.where(tokenClass).findAll().deleteAllFromRealm()
        }
    }
}
