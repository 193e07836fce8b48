package com.tordario.tata.contract.splash

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.GroupModel
import com.tordario.tata.model.SessionModel

internal class SplashContract {

    // MARK: Controller View Contract

    interface Controller: BaseController {

        // MARK: View Logic

        fun showLoginScreen()
        /**
         * A null session means the user is logged in but no single group could be picked.
         */
        fun showSession(session: SessionModel?)

    }

    // MARK: Interactor Use Case Contract

    abstract class Interactor: BaseInteractor<Presenter>() {

        // MARK: Interactor Use Cases
        abstract fun init()
    }

    // MARK: Presenter Contract

    abstract class Presenter: BasePresenter<Controller>() {

        // MARK: View Presenter

        abstract fun presentResponse(response: InitResponse)

    }

    /**
     * groups defaults to empty, so a logged-out response needs only logged = false.
     */
    data class InitResponse(
        val groups: List<GroupModel> = listOf(),
        val logged: Boolean
    )
}
