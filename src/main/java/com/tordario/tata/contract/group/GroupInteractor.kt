/*
 * Reads groups from GroupWorker and forwards them to the presenter. An unknown group id yields no
 * presenter call at all. Logout only drops worker state and notifies nobody.
 */
package com.tordario.tata.contract.group

import com.tordario.tata.worker.GroupWorker
import com.tordario.tata.worker.WorkerManager

class GroupInteractor: GroupContract.Interactor() {
    override fun getGroups() {
        val groups = GroupWorker.groups
        output.presentGroups(GroupContract.GroupsResponse(groups = groups))
    }

    override fun selectGroup(request: GroupContract.GroupRequest) {
        val groupId = request.groupId
        GroupWorker.getGroup(groupId)?.let { group ->
            output.presentSelectedGroup(GroupContract.GroupResponse(group = group))
        }
    }

    override fun logout() {
        WorkerManager.drop()
    }
}
