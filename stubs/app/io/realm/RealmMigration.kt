// Stand-in for Realm Java's io.realm.RealmMigration (Realm cannot load on the JVM; see Realm.kt).
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
