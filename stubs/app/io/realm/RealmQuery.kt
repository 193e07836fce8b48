// Stand-in for Realm Java's io.realm.RealmQuery (Realm cannot load on the JVM; see Realm.kt).
package io.realm

import java.lang.reflect.Field

/**
 * Equality conditions on named fields, read by reflection; all conditions must hold.
 */
class RealmQuery<E : RealmObject> internal constructor(private val table: MutableList<RealmObject>,
                                                       private val clazz: Class<E>) {

    private val conditions = ArrayList<Pair<Field, Any?>>()

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = condition(fieldName, value)

    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = condition(fieldName, value)

    fun findAll(): RealmResults<E> = RealmResults(table, table
            .filter { row -> conditions.all { (field, value) -> field.get(row) == value } }
            .map { clazz.cast(it) })

    fun findFirst(): E? = findAll().firstOrNull()

    private fun condition(fieldName: String, value: Any?): RealmQuery<E> {
        // A wrongly typed value matches nothing here; Realm Java throws.
        val field = Realm.field(clazz) { it.name == fieldName }
                ?: throw IllegalArgumentException("Invalid query: field '$fieldName' not found in ${clazz.simpleName}")
        conditions.add(field to value)
        return this
    }
}
