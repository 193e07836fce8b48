/*
 * Wires the home screen into a loop: the activity calls the interactor, which calls the presenter,
 * which updates the activity.
 */
package com.tordario.tata.contract.home

import com.tordario.tata.ui.activity.HomeActivity

internal object HomeConfigurator {
    fun configure(view: HomeActivity) {
        val presenter = HomePresenter()
        presenter.output = view

        val interactor = HomeInteractor()
        interactor.output = presenter

        view.output = interactor
    }
}
