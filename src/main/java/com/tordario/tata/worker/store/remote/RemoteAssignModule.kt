/*
 * Contract for reassigning work through an action URL; assignTo may be null.
 */
package com.tordario.tata.worker.store.remote

import com.tordario.tata.model.AssignModel

interface RemoteAssignModule {
    fun patchAssign(currentGroupId: String, actionUrl: String, assignTo: String?, callback: RemoteCallback<AssignModel>)
}
