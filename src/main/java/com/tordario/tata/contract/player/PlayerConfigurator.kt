package com.tordario.tata.contract.player

import com.tordario.tata.ui.activity.PlayerActivity

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
object PlayerConfigurator {
    /**
     * Wires view to interactor, interactor to presenter and presenter back to view.
     */
    fun configure(view: PlayerActivity) {
        val presenter = PlayerPresenter()
        presenter.output = view
        val interactor = PlayerInteractor()
        interactor.output = presenter
        view.output = interactor
    }
}
