package com.tordario.tata.worker.store.locale.realm.model

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * <h1>RealmAudiotrackModel</h1>
 * <p>
 * The RealmAudiotrackModel class is the audiotrack model in Realm database
 * </p>
 */
open class RealmAudiotrackModel : RealmObject() {

    @PrimaryKey
    var id = ""
    var name = ""
    var url = ""
    var order = 0

    /**
     * @property itemId, is like a foreign key, to know which item this audiotrack belongs to
     */
    @Index
    var itemId = ""

    /**
     * Indexed because lookups filter on this flag alongside itemId.
     */
    @Index
    var isDeleted = false

    /**
     * These names must match the property names exactly, since Realm queries take field names as
     * strings.
     */
    companion object {
        val ID = "id"
        val ITEM_ID = "itemId"
        val IS_DELETED = "isDeleted"
    }
}
