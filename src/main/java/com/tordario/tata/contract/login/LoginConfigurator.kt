/*
 * Connects a LoginActivity, a new interactor and a new presenter into a loop: view to interactor
 * to presenter to view.
 */
package com.tordario.tata.contract.login

import com.tordario.tata.ui.activity.LoginActivity

object LoginConfigurator {

    fun configure(view: LoginActivity) {
        val presenter = LoginPresenter()
        presenter.output = view
        val interactor = LoginInteractor()
        interactor.output = presenter
        view.output = interactor
    }
}
