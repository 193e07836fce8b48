package com.tordario.tata.contract.player

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.ui.activity.PlayerActivity

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
object PlayerConfigurator {
    /**
     * Wires view to interactor, interactor to presenter and presenter back to view; the
     * presenter's output is cast to BaseController here and to PlayerContract.Controller when
     * comments and reviewers are shown.
     */
    fun configure(view: PlayerActivity) {
        val presenter = PlayerPresenter()
        presenter.output = view as BaseController
        val interactor = PlayerInteractor()
        interactor.output = presenter as BasePresenter
        view.output = interactor as PlayerContract.Interactor
    }
}
