/*
 * Maps groups to and from Realm. The action list is flattened into one comma-separated string of
 * enum names and parsed back. Description and isDeleted are copied in neither direction.
 */
package com.tordario.tata.worker.store.locale.realm.model

import com.tordario.tata.model.Action
import com.tordario.tata.model.GroupModel

fun GroupModel.toRealm(): RealmGroupModel {
    return RealmGroupModel().also {
        it.id = this.id
        it.name = this.name
        // For example, actions [A, B] are stored as "A,B".
        it.actions = this.actions.joinToString(",") { action -> action.name }
    }
}


fun RealmGroupModel.fromRealm(): GroupModel {
    return GroupModel().also {
        it.id = this.id
        it.name = this.name
        it.actions = this.actions.split(",").mapNotNull { action ->
            // unknown action names are skipped
            try {
                Action.valueOf(action)
            } catch (e: IllegalArgumentException) {
                // The failure is logged and null is returned, so mapNotNull drops that entry.
                e.printStackTrace()
                null
            }
        }
    }
}
