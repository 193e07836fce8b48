/*
 * Turns interactor results into display rows, or into an error for the group-users domain, and
 * passes them to the controller. Fetch and search results go through the same sort-and-map path.
 */
package com.tordario.tata.contract.assign.userGroup

import com.tordario.tata.model.UserModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain

class GroupUserPresenter : GroupUserContract.Presenter() {

    override fun presentUserResponse(response: GroupUserContract.UserResponse) {

        val (users, error) = response

        if (error != null) {
            output.showError(DisplayError.build(ErrorDomain.GROUP_USERS, error))
        } else {
            showUsers(users)
        }
    }

    override fun presentSearchResponse(response: GroupUserContract.SearchResponse) {
        showUsers(response.users)
    }

    private fun showUsers(users : List<UserModel>)
    {
        // Sorting ignores case, so "bob" comes before "Carl".
        val displayUsers = users.sortedBy(
            { it.fullName.toLowerCase() }
        ).map { user ->
            toDisplay(user)
        }

        output.showUsers(displayUsers)
    }

    /**
     * The initials join the first letters of the non-blank first and last names, then uppercase
     * them, so "ada" with a blank last name gives "A".
     */
    private fun toDisplay(user : UserModel) =
        GroupUserContract.DisplayUser(
            id = user.id,
            name = user.fullName,
            initiales = listOfNotNull(
                //Concaténer first et last name, si présent
                if(user.firstName.isNotBlank()) user.firstName[0] else null,
                if(user.lastName.isNotBlank()) user.lastName[0] else null
            ).joinToString("").toUpperCase()
        )
}
