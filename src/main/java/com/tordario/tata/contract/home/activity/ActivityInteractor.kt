/*
 * Loads the activity logs a session may see and hands every outcome, success or failure, to the
 * presenter through presentActivityResponse, by way of the worker callbacks.
 */
package com.tordario.tata.contract.home.activity

import com.tordario.tata.model.SessionModel
import com.tordario.tata.worker.LogWorker
import com.tordario.tata.worker.UserWorker

class ActivityInteractor : ActivityContract.Interactor() {

    override fun getActivities(request: ActivityContract.ActivityRequest) {
        // Admins get every activity, other roles only those of their group's users
        with(request.session) {
            when (role) {
                // A null id list is what marks the admin case when calling LogWorker.
                SessionModel.Role.ADMIN -> getActivitiesForUsers(null)
                else -> UserWorker.fetchUsers(groupId, { users ->
                    getActivitiesForUsers(users.map { it.id })
                }, { error ->
                    output.presentActivityResponse(ActivityContract.ActivityResponse(error = error))
                })
            }
        }
    }

    /**
     * Both the admin and group paths end here; a failed user fetch skips this and reports its
     * error to the presenter directly.
     */
    private fun getActivitiesForUsers(userIds: List<String>?) {
        LogWorker.fetchActivities(userIds, { logs ->
            output.presentActivityResponse(ActivityContract.ActivityResponse(logs))
        }, { error ->
            output.presentActivityResponse(ActivityContract.ActivityResponse(error = error))
        })
    }
}
