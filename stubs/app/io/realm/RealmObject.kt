// Stand-in for Realm Java's io.realm.RealmObject (Realm cannot load on the JVM; see Realm.kt).
package io.realm

abstract class RealmObject
