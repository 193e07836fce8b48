// Stand-in for Realm Java's io.realm.RealmList (Realm cannot load on the JVM; see Realm.kt): a plain
// list kept inside the object that owns it.
package io.realm

class RealmList<E> : ArrayList<E>()
