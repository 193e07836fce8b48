/*
 * Wires one activity screen into a VIPER loop: the fragment's output is a new interactor, whose
 * output is a new presenter, whose output is the fragment again.
 */
package com.tordario.tata.contract.home.activity

import com.tordario.tata.ui.fragment.home.HomeActivityFragment

object ActivityConfigurator {

    fun configure(view: HomeActivityFragment) {
        ActivityPresenter().also { presenter ->
            presenter.output = view
            ActivityInteractor().also { interactor ->
                interactor.output = presenter
                view.output = interactor
            }
        }
    }
}
