/*
 * Keeps an in-memory copy of the categories last fetched for a group. A remote call fills it, and
 * the categories property hands it out. drop() empties it.
 */
package com.tordario.tata.worker

import com.tordario.tata.model.CategoryModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteCallback

object CategoryWorker {
    private val remoteCategoryModule by lazy { Injector.remoteStore.categoryModule }

    private val lastCategories = arrayListOf<CategoryModel>()

    /**
     * Returns the live backing list, not a copy, so a later fetch or drop changes what callers
     * hold.
     */
    val categories: ArrayList<CategoryModel>
        get() = lastCategories

    /**
     * Each successful fetch replaces the cache.
     */
    fun fetchCategories(groupId: String,
                        onSuccess: (List<CategoryModel>) -> Unit,
                        onFailure: (ErrorType) -> Unit) {
        remoteCategoryModule.getCategories(groupId, object : RemoteCallback<List<CategoryModel>> {
            override fun onResponse(result: List<CategoryModel>?, hasMore: Boolean, error: ErrorType?) {
                result?.apply {
                    lastCategories.clear()
                    lastCategories.addAll(this)
                    onSuccess(this)
                }

                // Checked separately from result: a response carrying both fires both callbacks,
                // and one carrying neither fires none.
                error?.apply(onFailure)
            }
        })
    }

    fun drop() {
        lastCategories.clear()
    }
}
