/*
 * Stores items globally with bulk add, delete all, list, and nullable lookup by item id.
 */
package com.tordario.tata.worker.store.locale

import com.tordario.tata.model.ItemModel

interface LocaleItemModule : LocaleModule {

    fun addItems(vararg item: ItemModel)
    fun subDeleteItems()
    fun getItems(): List<ItemModel>
    fun getItem(itemId: String): ItemModel?

}
