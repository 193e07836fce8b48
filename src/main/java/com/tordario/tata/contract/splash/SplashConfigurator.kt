/*
 * Connects the splash activity, interactor and presenter in a cycle, so each calls the next
 * through its output field.
 */
package com.tordario.tata.contract.splash

import com.tordario.tata.ui.activity.SplashActivity

internal object SplashConfigurator {
    // MARK: functions

    // MARK: Configuration

    fun configure(view: SplashActivity) {

        val presenter: SplashContract.Presenter = SplashPresenter()
        presenter.output = view

        val interactor: SplashContract.Interactor = SplashInteractor()
        interactor.output = presenter

        view.output = interactor
    }
}
