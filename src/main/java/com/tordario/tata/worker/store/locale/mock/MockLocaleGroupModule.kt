/*
 * In-memory group module with soft delete. subDeleteGroups sets each entry's deleted flag and
 * reads skip flagged entries. clean purges flagged entries, and drop clears everything regardless
 * of flag.
 */
package com.tordario.tata.worker.store.locale.mock

import com.tordario.tata.model.GroupModel
import com.tordario.tata.worker.store.locale.LocaleGroupModule

class MockLocaleGroupModule : LocaleGroupModule {

    // UTIL DATA CLASS

    private val groups = arrayListOf<StoredGroup>()

    data class StoredGroup(var group: GroupModel, var isDeleted: Boolean = false)

    // MODULE

    override fun addGroups(vararg group: GroupModel) {
        // Replaces by id: stored entries matching any incoming id are removed first, so re-adding
        // a soft-deleted group revives it as not deleted.
        groups.removeAll { storedGroup -> group.any { it.id == storedGroup.group.id } }
        groups += group.map { StoredGroup(it) }
    }

    override fun subDeleteGroups() {
        groups.forEach { it.isDeleted = true }
    }

    override fun getGroups() =
            groups.filter { !it.isDeleted }.map { it.group }

    override fun getGroup(groupId: String) =
            groups.firstOrNull { it.group.id == groupId && !it.isDeleted }?.group

    override fun clean() {
        groups.removeAll { it.isDeleted }
    }

    override fun drop() {
        groups.clear()
    }

}
