/*
 * Stores items in one Realm table using flag-then-sweep deletion. subDeleteItems flags all rows,
 * and getItem and getItems return only unflagged rows. addItems upserts by primary key. clean()
 * then deletes every row still flagged, while drop() deletes all rows regardless.
 */
package com.tordario.tata.worker.store.locale.realm

import com.tordario.tata.model.ItemModel
import com.tordario.tata.worker.store.locale.LocaleItemModule
import com.tordario.tata.worker.store.locale.realm.model.RealmItemModel
import com.tordario.tata.worker.store.locale.realm.model.fromRealm
import com.tordario.tata.worker.store.locale.realm.model.toRealm
import io.realm.Realm

class RealmLocaleItemModule(private val realm: Realm = Realm.getDefaultInstance()) : LocaleItemModule {

    private val itemClass = RealmItemModel::class.java

    // Marks all items as deleted; clean() removes them later
    override fun subDeleteItems() {
        realm.executeTransaction {
            it.where(itemClass).findAll().forEach {
                it.isDeleted = true
            }
        }
    }

    override fun addItems(vararg item: ItemModel) {
        realm.executeTransaction {
            val items = item.map { it.toRealm() }
            // Rows with an existing primary key are overwritten in place, including ones flagged
            // earlier.
            it.copyToRealmOrUpdate(items)
        }
    }

    /**
     * Returns null for an id that is absent or flagged.
     */
    override fun getItem(itemId: String): ItemModel? {
        return realm.where(itemClass).equalTo(RealmItemModel.ID, itemId)
                .equalTo(RealmItemModel.IS_DELETED, false)
                .findFirst()?.fromRealm()
    }

    override fun getItems(): List<ItemModel> {
        return realm.where(itemClass).equalTo(RealmItemModel.IS_DELETED, false)
                .findAll().map { it.fromRealm() }
    }

    /**
     * Deletion happens inside the transaction because Realm permits removing managed objects only
     * during a write.
     */
    override fun clean() {
        realm.executeTransaction {
            it.where(itemClass).equalTo(RealmItemModel.IS_DELETED, true)
                    .findAll().deleteAllFromRealm()
        }
    }

    override fun drop() {
        realm.executeTransaction {
            it.where(itemClass).findAll().deleteAllFromRealm()
        }
    }
}
