/*
 * Connects a fragment, interactor and presenter into one loop, each holding the next as its
 * output.
 */
package com.tordario.tata.contract.home.item

import com.tordario.tata.ui.fragment.home.HomeItemFragment

object HomeItemConfigurator {

    fun configure(view: HomeItemFragment) {
        // The fragment serves as both view and controller.
        val controller: HomeItemContract.Controller = view

        val presenter = HomeItemPresenter()
        presenter.output = controller

        val interactor = HomeItemInteractor()
        interactor.output = presenter

        view.output = interactor
    }


}
