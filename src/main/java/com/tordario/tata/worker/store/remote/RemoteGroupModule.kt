/*
 * Contract for fetching a user's groups, with the result passed to a callback.
 */
package com.tordario.tata.worker.store.remote

import com.tordario.tata.model.GroupModel

interface RemoteGroupModule {
    fun getGroups(userId: String, callback: RemoteCallback<List<GroupModel>>)
}
