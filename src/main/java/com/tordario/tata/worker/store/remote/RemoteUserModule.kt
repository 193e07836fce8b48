/*
 * Contract for fetching the current user and a group's users, either by page or from a given URL.
 */
package com.tordario.tata.worker.store.remote

import com.tordario.tata.model.UserModel

interface RemoteUserModule {
    fun getUser(callback: RemoteCallback<UserModel>)

    fun getGroupUsers(groupId: String, page: Int, callback: RemoteCallback<List<UserModel>>)
    /**
     * This call takes a full data source URL instead of a groupId and page number.
     */
    fun getGroupUsersOnThisUrl(dataSourceUrl: String, callback: RemoteCallback<List<UserModel>>)
}
