/*
 * Wires a new interactor and presenter to the given activity in a loop: the view calls the
 * interactor, which reports to the presenter, which updates the view.
 */
package com.tordario.tata.contract.assign.userGroup

import com.tordario.tata.ui.activity.GroupUserActivity

object GroupUserConfigurator {

    fun configure(view: GroupUserActivity)
    {
        val interactor = GroupUserInteractor()
        val presenter = GroupUserPresenter()

        presenter.output = view
        interactor.output = presenter
        view.output = interactor
    }
}
