package com.tordario.tata.worker.store.locale.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * <h1>RealmAssignModel</h1>
 * <p>
 * The RealmAssignModel class is the assign model in Realm database
 * </p>
 */
open class RealmAssignModel : RealmObject() {

    /**
     * Realm uses this key to match rows, so copying or updating an object with the same id
     * overwrites the stored one.
     */
    @PrimaryKey
    var id = ""

    var actionUrl = ""
    var label = ""
    var type = ""
    var parameters0HumanValue = ""
    var parameters0Value = ""
    var parameters0Key = ""
    var parameters0Label = ""
    var parameters0FieldDataSource = ""

    companion object {
        val ID = "id"
    }
}
