/*
 * Contract for reading an item's history as raw bytes and for querying logs by optional filters.
 */
package com.tordario.tata.worker.store.remote

import com.tordario.tata.model.log.LogModel

interface RemoteLogModule {
    fun getHistory(itemId: String, callback: RemoteCallback<ByteArray>)
    /**
     * Every filter defaults to null. Because callback comes after the defaulted parameters and has
     * no default, callers that skip filters must pass it by name.
     */
    fun getLogs(
        userIds: List<String>? = null,
        itemIds: List<String>? = null,
        workflowIds: List<Int>? = null,
        types: List<String>? = null,
        workflowType: String? = null,
        sortFilter: SortFilter? = null,
        from: Long? = null,
        to: Long? = null,
        callback: RemoteCallback<List<LogModel>>
    )
}
