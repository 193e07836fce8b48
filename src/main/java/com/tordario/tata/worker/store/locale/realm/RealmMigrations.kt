package com.tordario.tata.worker.store.locale.realm

import io.realm.DynamicRealm
import io.realm.RealmMigration

class RealmMigrations : RealmMigration {
    /**
     * Versions 1 and 2 share a schema, so upgrading from 1 changes nothing.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // No schema changes to apply yet
        if (oldVersion == 1L) {
        }
    }
}
