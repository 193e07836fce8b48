/*
 * Declares the types that pass between the login layers. A request goes from the controller to the
 * interactor, and a response goes from the interactor to the presenter. Errors converted for
 * display go from the presenter back to the controller.
 */
package com.tordario.tata.contract.login

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.GroupModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType

class LoginContract {
    enum class LoginError {
        EMAIL, PASSWORD, API
    }

    data class LoginRequest(val email: String, val password: String)
    /**
     * An empty errors list is read as success. Each error pairs the failing field, or API, with
     * its cause.
     */
    data class LoginResponse(val groups: List<GroupModel> = listOf(), val errors: List<Pair<LoginError, ErrorType>> = listOf())

    interface Controller : BaseController {
        fun showLoginErrors(displayErrors: List<Pair<LoginError, DisplayError>>)
        fun showLoginSuccess()
        fun showNoGroupError(error: String)
        fun showSession(session: SessionModel?)
    }

    abstract class Interactor : BaseInteractor<Presenter>() {
        abstract fun login(request: LoginRequest)
    }

    abstract class Presenter : BasePresenter<Controller>() {
        abstract fun presentLoginResponse(response: LoginResponse)
    }
}
