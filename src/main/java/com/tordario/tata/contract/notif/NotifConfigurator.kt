/*
 * Wires the notification screen in a loop: activity calls interactor, interactor feeds presenter,
 * presenter updates activity.
 */
package com.tordario.tata.contract.notif

import com.tordario.tata.ui.activity.NotifActivity

object NotifConfigurator {

    fun configure(view: NotifActivity) {
        val presenter = NotifPresenter()
        presenter.output = view
        val interactor = NotifInteractor()
        interactor.output = presenter
        view.output = interactor
    }

}
