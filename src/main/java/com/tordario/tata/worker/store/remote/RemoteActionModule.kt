/*
 * Contract for fetching a group's actions, with the result passed to a callback.
 */
package com.tordario.tata.worker.store.remote

import com.tordario.tata.model.Action

interface RemoteActionModule {
    fun getGroupActions(groupId: String, callback: RemoteCallback<List<Action>>)
}
