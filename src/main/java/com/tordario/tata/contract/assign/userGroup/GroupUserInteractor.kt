/*
 * Loads users from a data source into a local cache and answers searches against that cache. Each
 * result goes to the presenter.
 */
package com.tordario.tata.contract.assign.userGroup

import com.tordario.tata.model.UserModel
import com.tordario.tata.worker.UserWorker

class GroupUserInteractor : GroupUserContract.Interactor() {

    private var users : MutableList<UserModel> = ArrayList()
    private var query : String = ""

    override fun getUsers(request: GroupUserContract.UserRequest) {


        // The cache is replaced only on success, so after a failure it keeps its earlier content.
        UserWorker.fetchUsersOnThisUrl(request.dataSource, { usersFetch ->
            users.clear()
            users.addAll(usersFetch)
            output.presentUserResponse(GroupUserContract.UserResponse(usersFetch))
        }, {error -> output.presentUserResponse(GroupUserContract.UserResponse(error = error)) } )
    }

    override fun search(request: GroupUserContract.SearchRequest) {
        val lowercaseFilter = request.query.toLowerCase()

        // A result is sent only when the lowercased query changes, so searching "Al" after "al"
        // sends nothing. The stored query starts empty, so a first blank search also sends
        // nothing.
        if(query != lowercaseFilter)
        {
            query = lowercaseFilter
            output.presentSearchResponse(GroupUserContract.SearchResponse(if (query.isBlank()) users else
                users.filter { user ->
                    user.firstName.toLowerCase().contains(query) || user.lastName.toLowerCase().contains(query)
                }))
        }
    }
}
