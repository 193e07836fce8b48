/*
 * Sets Realm's default configuration for the local database and then builds the store's modules on
 * top of it.
 */
package com.tordario.tata.worker.store.locale.realm

import android.content.Context
import com.tordario.tata.worker.store.locale.LocaleStore
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmLocaleStore(context: Context) : LocaleStore() {
    init {
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
                .name("tata-db")
                .schemaVersion(2)
                .migration(RealmMigrations())
                .build())

        // Modules are built only after setDefaultConfiguration, because the user module's default
        // constructor calls Realm.getDefaultInstance(), which depends on that configuration.
        userModule = RealmLocaleUserModule()
        groupModule = RealmLocaleGroupModule()
        itemModule = RealmLocaleItemModule()
        audiotrackModule = RealmLocaleAudiotrackModule()
        commentModule = RealmLocaleCommentModule()
        permissionModule = RealmLocalePermissionModule()
    }
}
