// Stand-in for Realm Java's io.realm.DynamicRealm (Realm cannot load on the JVM; see Realm.kt). Only
// a parameter type of RealmMigration; the in-memory store never migrates.
package io.realm

class DynamicRealm private constructor()
