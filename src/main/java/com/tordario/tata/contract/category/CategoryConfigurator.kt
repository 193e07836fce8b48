/*
 * Wires the category screen into a loop: the activity's output is the interactor, the interactor's
 * output is the presenter, and the presenter's output is the activity.
 */
package com.tordario.tata.contract.category

import com.tordario.tata.ui.activity.CategoryActivity

object CategoryConfigurator {

    fun configure(view: CategoryActivity) {
        val presenter = CategoryPresenter()
        presenter.output = view

        val interactor = CategoryInteractor()
        interactor.output = presenter

        view.output = interactor
    }
}
