// Stand-in for Realm Java (io.realm.Realm): the real library's core is Android-only native code and
// cannot load on the JVM under Robolectric. This keeps the objects in memory, one table per class.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import java.io.File
import java.lang.reflect.Field

/**
 * In-memory Realm with only the members the app calls. Stored objects are the objects themselves,
 * so an object found and changed inside [executeTransaction] stays changed. Data lives as long as
 * the process, one store per database file path (the Context's files dir plus the configuration's
 * name). A transaction that throws keeps what it did before the throw (no rollback), and query
 * results are snapshots, not live.
 */
class Realm private constructor(configuration: RealmConfiguration) {

    /**
     * No thread check here; Realm Java throws when an instance is used off the thread that opened
     * it.
     */
    private val tables = stores.getOrPut(configuration.path) { HashMap() }

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun executeTransaction(transaction: Transaction) {
        transaction.execute(this)
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(table(clazz), clazz)

    /**
     * Upsert by the field marked @PrimaryKey: a stored object with the same key is replaced in its
     * place, otherwise the object is added. Linked objects stay inside their owner.
     */
    fun <E : RealmObject> copyToRealmOrUpdate(obj: E): E {
        val key = field(obj.javaClass) { it.isAnnotationPresent(PrimaryKey::class.java) }
                ?: throw IllegalArgumentException("${obj.javaClass.simpleName} has no @PrimaryKey")
        val table = table(obj.javaClass)
        val index = table.indexOfFirst { key.get(it) == key.get(obj) }
        if (index < 0) table.add(obj) else table[index] = obj
        return obj
    }

    fun <E : RealmObject> copyToRealmOrUpdate(objects: Iterable<E>): List<E> = objects.map { copyToRealmOrUpdate(it) }

    private fun table(clazz: Class<*>): MutableList<RealmObject> = tables.getOrPut(clazz) { ArrayList() }

    companion object {
        private var context: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private val stores = HashMap<String, MutableMap<Class<*>, MutableList<RealmObject>>>()

        fun init(context: Context) {
            this.context = context.applicationContext
        }

        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        fun getDefaultInstance(): Realm = Realm(defaultConfiguration
                ?: throw IllegalStateException("Call Realm.init() and Realm.setDefaultConfiguration() first"))

        internal fun directory(): File = context?.filesDir
                ?: throw IllegalStateException("Call Realm.init() first")

        /**
         * The declared field of [clazz] or of its superclasses that [match] accepts, made readable.
         */
        internal fun field(clazz: Class<*>, match: (Field) -> Boolean): Field? {
            var c: Class<*>? = clazz
            while (c != null) {
                c.declaredFields.firstOrNull(match)?.let {
                    it.isAccessible = true
                    return it
                }
                c = c.superclass
            }
            return null
        }
    }
}
