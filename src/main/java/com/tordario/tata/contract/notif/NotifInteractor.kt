/*
 * Fetches notification logs for a session and hands each result or error to the presenter.
 */
package com.tordario.tata.contract.notif

import com.tordario.tata.model.SessionModel
import com.tordario.tata.worker.LogWorker
import com.tordario.tata.worker.UserWorker

class NotifInteractor: NotifContract.Interactor() {

    override fun getNotifs(request: NotifContract.NotifRequest) {
        val session = request.session
        // Admins query logs with an empty id list. Other roles first load their group's users and
        // query by those ids, so a user-fetch error skips the log fetch.
        when(session.role) {
            SessionModel.Role.ADMIN -> getNotifs(emptyList())
            else -> UserWorker.fetchUsers(session.groupId,
                { u -> getNotifs(u.map { it.id }) },
                { output.presentNotifs(NotifContract.NotifResponse(error = it)) }
            )
        }
    }

    private fun getNotifs(userIds: List<String>) {
        LogWorker.fetchNotifications(userIds,
            { output.presentNotifs(NotifContract.NotifResponse(notifs = it)) },
            { output.presentNotifs(NotifContract.NotifResponse(error = it)) }
        )
    }

}
