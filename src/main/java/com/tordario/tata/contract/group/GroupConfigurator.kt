/*
 * Wires the group screen in a loop of view to interactor, presenter, and back to view. Run it
 * before the view calls output.
 */
package com.tordario.tata.contract.group

import com.tordario.tata.ui.activity.GroupActivity

object GroupConfigurator {
    fun configure(view: GroupActivity) {
        val presenter = GroupPresenter()
        presenter.output = view

        val interactor = GroupInteractor()
        interactor.output = presenter

        view.output = interactor
    }
}
