/*
 * Stores groups in one unscoped Realm table with soft deletion. subDeleteGroups flags every row at
 * once, the getters skip flagged rows, and addGroups upserts by primary key. clean() deletes
 * whatever is still flagged, and drop() deletes everything.
 */
package com.tordario.tata.worker.store.locale.realm

import com.tordario.tata.model.GroupModel
import com.tordario.tata.worker.store.locale.LocaleGroupModule
import com.tordario.tata.worker.store.locale.realm.model.RealmGroupModel
import com.tordario.tata.worker.store.locale.realm.model.fromRealm
import com.tordario.tata.worker.store.locale.realm.model.toRealm
import io.realm.Realm

class RealmLocaleGroupModule(private val realm: Realm = Realm.getDefaultInstance()) : LocaleGroupModule {

    private val groupClass = RealmGroupModel::class.java

    // Marks all groups as deleted; clean() removes them later
    override fun subDeleteGroups() {
        realm.executeTransaction {
            it.where(groupClass).findAll().forEach {
                it.isDeleted = true
            }
        }
    }

    override fun addGroups(vararg group: GroupModel) {
        realm.executeTransaction {
            val groups = group.map { it.toRealm() }
            // Upserting by primary key lets a flagged group be rewritten in place instead of
            // duplicated.
            it.copyToRealmOrUpdate(groups)
        }
    }

    override fun getGroup(groupId: String): GroupModel? {
        return realm.where(groupClass).equalTo(RealmGroupModel.ID, groupId)
                .equalTo(RealmGroupModel.IS_DELETED, false)
                .findFirst()?.fromRealm()
    }

    /**
     * Returns an empty list when every group is flagged or the table is empty.
     */
    override fun getGroups(): List<GroupModel> {
        return realm.where(groupClass).equalTo(RealmGroupModel.IS_DELETED, false)
                .findAll().map {
                    it.fromRealm()
                }
    }

    /**
     * Calling this right after subDeleteGroups with no addGroups in between removes every group,
     * since all rows were flagged.
     */
    override fun clean() {
        realm.executeTransaction {
            it.where(groupClass).equalTo(RealmGroupModel.IS_DELETED, true)
                    .findAll().deleteAllFromRealm()
        }
    }

    override fun drop() {
        realm.executeTransaction {
            it.where(groupClass).findAll().deleteAllFromRealm()
        }
    }
}
