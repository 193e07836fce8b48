// Stand-in for Realm Java's io.realm.RealmResults (Realm cannot load on the JVM; see Realm.kt).
package io.realm

/**
 * A snapshot of the stored objects a query matched.
 */
class RealmResults<E : RealmObject> internal constructor(private val table: MutableList<RealmObject>,
                                                         private val rows: List<E>) : AbstractList<E>() {

    override val size: Int
        get() = rows.size

    override fun get(index: Int): E = rows[index]

    /**
     * Needs no transaction here, unlike Realm Java.
     */
    fun deleteAllFromRealm(): Boolean {
        table.removeAll { stored -> rows.any { it === stored } }
        return rows.isNotEmpty()
    }
}
