/*
 * Realm-stored workflow that keeps actions and stepList as serialized text and is keyed by a
 * string id.
 */
package com.tordario.tata.worker.store.locale.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmWorkflowModel: RealmObject() {

    @PrimaryKey
    var id: String
    var actions: String
    var stepList: String
    var itemId: String

    /**
     * Realm needs a no-argument constructor, so each non-null property starts as an empty string.
     */
    init {
        id = ""
        actions = ""
        stepList = ""
        itemId = ""
    }

    companion object {
        /**
         * Matches the name of the primary key property.
         */
        val ID: String = "id"
    }
}
