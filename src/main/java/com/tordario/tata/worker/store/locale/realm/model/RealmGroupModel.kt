/*
 * Realm record for a group, keyed by id, with an indexed deletion flag and field-name constants
 * for queries.
 */
package com.tordario.tata.worker.store.locale.realm.model

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class RealmGroupModel : RealmObject() {

    @PrimaryKey
    var id = ""
    var name = ""
    var actions = ""
    var description = ""

    @Index
    var isDeleted = false

    companion object {
        val ID = "id"
        val IS_DELETED = "isDeleted"
    }
}
