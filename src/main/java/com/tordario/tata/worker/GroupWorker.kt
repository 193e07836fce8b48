/*
 * Keeps the locally stored groups in step with the remote store, while reads come from the local
 * copy. fetchGroups requests a user's groups, then loads each group's actions one request at a
 * time through a chain of callbacks. Only after every group has its actions does the local store
 * drop its old groups and take the new list, and then onSuccess fires. An error with no result
 * calls onFailure and leaves the stored groups unchanged.
 */
package com.tordario.tata.worker

import com.tordario.tata.model.Action
import com.tordario.tata.model.GroupModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.locale.LocaleGroupModule
import com.tordario.tata.worker.store.remote.RemoteActionModule
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.RemoteGroupModule

object GroupWorker {
    /**
     * Each module is resolved from Injector on first use, not when the object is created.
     */
    private val localeGroupModule: LocaleGroupModule by lazy {
        Injector.localeStore.groupModule
    }
    private val remoteGroupModule: RemoteGroupModule by lazy {
        Injector.remoteStore.groupModule
    }

    private val remoteActionModule: RemoteActionModule by lazy {
        Injector.remoteStore.actionModule
    }

    /**
     * Reads the local store on every access and never contacts the remote store.
     */
    val groups: List<GroupModel>
        get() = localeGroupModule.getGroups()

    fun getGroup(groupId: String): GroupModel? {
        return localeGroupModule.getGroup(groupId)
    }

    /**
     * The default userId is worked out on each call; when there is no user, onFailure gets
     * ErrorType.DEFAULT and no request is made.
     */
    fun fetchGroups(userId: String? = UserWorker.getUser()?.id, onSuccess: (List<GroupModel>) -> Unit, onFailure: (ErrorType) -> Unit) {
        if (userId != null) {
            remoteGroupModule.getGroups(userId, object : RemoteCallback<List<GroupModel>> {
                override fun onResponse(result: List<GroupModel>?, hasMore: Boolean, error: ErrorType?) {
                    // An empty list skips action loading; the stored groups are marked deleted.
                    result?.also {
                        if (it.isNotEmpty()) {
                            fetchActionForGroups(it, onSuccess, onFailure)
                        } else {
                            localeGroupModule.subDeleteGroups()
                            onSuccess(it)
                        }
                    }
                    // This is checked apart from result, so a response with both a list and an
                    // error runs both callbacks, and a response with neither runs none.
                    error?.also {
                        onFailure.invoke(it)
                    }
                }
            })
        } else {
            onFailure(ErrorType.DEFAULT)
        }
    }

    private fun fetchActionForGroups(groups: List<GroupModel>, onSuccess: (List<GroupModel>) -> Unit, onFailure: (ErrorType) -> Unit) {
        // Starting at index 0 needs a non-empty list, and fetchGroups only calls this with one.
        fetchActionsForGroupAt(groups, 0, { groupsWithActions ->
            localeGroupModule.subDeleteGroups()
            // Because the store is cleared first, it then holds only the newly loaded groups.
            localeGroupModule.addGroups(*groupsWithActions.toTypedArray())
            onSuccess.invoke(groupsWithActions)
        }, onFailure)
    }

    // Loads the actions of each group one after another, starting at the given index
    private fun fetchActionsForGroupAt(groups: List<GroupModel>, index: Int, onSuccess: (List<GroupModel>) -> Unit, onFailure: (ErrorType) -> Unit) {
        remoteActionModule.getGroupActions(groups[index].id, object : RemoteCallback<List<Action>> {
            override fun onResponse(result: List<Action>?, hasMore: Boolean, error: ErrorType?) {
                result?.also {
                    // Sets the actions on the group objects from the response in place, so
                    // onSuccess receives that same list.
                    groups[index].actions = it
                    // With three groups, indices 0, 1 and 2 are requested in turn, and onSuccess
                    // fires after index 2.
                    if (index + 1 < groups.size) {
                        fetchActionsForGroupAt(groups, index + 1, onSuccess, onFailure)
                    } else {
                        onSuccess.invoke(groups)
                    }
                }
                // An error with no result stops the chain here, and earlier groups keep the
                // actions already set on them.
                error?.also {
                    onFailure.invoke(it)
                }
            }
        })
    }
}
