/*
 * Gives access to the signed-in user held by the local user module and loads users from the remote
 * user module through callbacks. fetchUser saves the received user locally before calling
 * onSuccess, so getUser and isUserLogged reflect it afterwards. Group users are loaded either page
 * by page into one list or from a single given URL. In each fetch, result and error are checked
 * separately, so one response can trigger onSuccess, onFailure, both or neither.
 */
package com.tordario.tata.worker

import com.tordario.tata.model.UserModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.tools.log.Logger
import com.tordario.tata.worker.store.locale.LocaleUserModule
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.RemoteUserModule

object UserWorker {

    /**
     * Both modules are read from Injector on first access, not when the object is created.
     */
    internal val localeUserModule: LocaleUserModule by lazy { Injector.localeStore.userModule }
    private val remoteUserModule: RemoteUserModule by lazy { Injector.remoteStore.userModule }

    fun getUser(): UserModel? {
        return localeUserModule.currentUser
    }

    fun getUserId(): String {
        // Gives an empty string when no user is stored or the stored user has no id.
        return getUser()?.id ?: ""
    }

    fun isUserLogged(): Boolean {
        return localeUserModule.currentUser != null
    }

    fun fetchUser(onSuccess: (user: UserModel) -> Unit, onFailure: (error: ErrorType) -> Unit) {

        remoteUserModule.getUser(object : RemoteCallback<UserModel> {
            override fun onResponse(result: UserModel?, hasMore: Boolean, error: ErrorType?) {
                result?.let {
                    Logger.logUser(it)
                    localeUserModule.currentUser = it
                    onSuccess.invoke(it)
                }
                // Checked separately from result, so a response carrying both a user and an error
                // calls both callbacks.
                error?.let(onFailure)
            }
        })
    }

    fun fetchUsers(groupId: String, onSuccess: (users: List<UserModel>) -> Unit, onFailure: (error: ErrorType) -> Unit) {
        fetchUsersAt(groupId, onSuccess = onSuccess, onFailure = onFailure)
    }

    fun fetchUsersOnThisUrl(dataSourceUrl: String, onSuccess: (users: List<UserModel>) -> Unit, onFailure: (error: ErrorType) -> Unit) {
        remoteUserModule.getGroupUsersOnThisUrl(dataSourceUrl, object : RemoteCallback<List<UserModel>> {
            override fun onResponse(result: List<UserModel>?, hasMore: Boolean, error: ErrorType?) {
                // The callback gets a fresh list holding this page's users, not the list the
                // remote module returned.
                val users: ArrayList<UserModel> = ArrayList()
                result?.let {
                    users.addAll(it)
                    onSuccess.invoke(users)
                }
                error?.let(onFailure)
            }
        })
    }

    // Requests pages one after another, collecting users until the last page is reached
    private fun fetchUsersAt(groupId: String, users: ArrayList<UserModel> = ArrayList(), page: Int = 0, onSuccess: (users: List<UserModel>) -> Unit, onFailure: (error: ErrorType) -> Unit) {
        remoteUserModule.getGroupUsers(groupId, page, object : RemoteCallback<List<UserModel>> {
            override fun onResponse(result: List<UserModel>?, hasMore: Boolean, error: ErrorType?) {
                result?.run {
                    users.addAll(this)
                    if (hasMore) {
                        // Every recursive call adds to the same users list: with pages 0 and 1,
                        // where page 1 reports hasMore false, onSuccess runs once with both pages'
                        // users. An error on a later page calls onFailure without the users
                        // already collected.
                        fetchUsersAt(groupId, users, page + 1, onSuccess, onFailure)
                    } else {
                        onSuccess.invoke(users)
                    }
                }
                error?.let(onFailure)
            }
        })
    }

}
