/*
 * Declares the contract for the group-user screen. The interactor fetches and filters users, the
 * presenter turns the results into display rows or errors, and the controller shows them. The
 * nested data classes carry requests, responses and display rows between these layers.
 */
package com.tordario.tata.contract.assign.userGroup

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.UserModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType

class GroupUserContract {

    abstract class Interactor : BaseInteractor<Presenter>() {
        abstract fun getUsers(request: UserRequest)
        abstract fun search(request: SearchRequest)
    }

    abstract class Presenter : BasePresenter<Controller>(){
        abstract fun presentUserResponse(response: UserResponse)
        abstract fun presentSearchResponse(response: SearchResponse)
    }

    interface Controller : BaseController{
        fun showUsers(displayUsers : List<DisplayUser>)
        fun showError(displayError: DisplayError)
    }

    //Model

    data class DisplayUser(
        val id: String,
        val name: String,
        val initiales : String
    )

    data class SearchRequest(val query: String)
    data class SearchResponse(val users: List<UserModel>)

    data class UserRequest(val dataSource: String)
    /**
     * A response holds either a user list or an error, and the presenter checks the error first,
     * so a non-null error wins over any users.
     */
    data class UserResponse(
        val users: List<UserModel> = emptyList(),
        val error: ErrorType? = null
    )
}
