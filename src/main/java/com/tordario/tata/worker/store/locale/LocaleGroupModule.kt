/*
 * Stores groups globally: bulk add, delete all, list, and lookup by id that returns null when
 * absent.
 */
package com.tordario.tata.worker.store.locale

import com.tordario.tata.model.GroupModel

interface LocaleGroupModule : LocaleModule {

    fun addGroups(vararg group: GroupModel)
    fun subDeleteGroups()
    fun getGroups(): List<GroupModel>
    fun getGroup(groupId: String): GroupModel?

}
