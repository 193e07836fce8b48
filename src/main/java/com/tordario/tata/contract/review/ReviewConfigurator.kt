/*
 * Wires a review cycle: the player view calls the interactor, which reports to the presenter,
 * which updates the view.
 */
package com.tordario.tata.contract.review

import com.tordario.tata.ui.activity.PlayerActivity

object ReviewConfigurator {

    fun configure(view: PlayerActivity) {
        val presenter = ReviewPresenter()
        presenter.output = view
        val interactor = ReviewInteractor()
        interactor.output = presenter
        view.outputReview = interactor
    }
}
