/*
 * Contract for fetching a group's categories, with the result passed to a callback.
 */
package com.tordario.tata.worker.store.remote

import com.tordario.tata.model.CategoryModel

interface RemoteCategoryModule {
    fun getCategories(groupId: String, callback: RemoteCallback<List<CategoryModel>>)
}
