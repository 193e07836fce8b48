/*
 * Wires the send-mail loop: the activity calls the interactor, the interactor reports to the
 * presenter, and the presenter drives the activity.
 */
package com.tordario.tata.contract.sendMail

import com.tordario.tata.ui.activity.SendMailActivity

object SendMailConfigurator {
    // MARK: functions

    // MARK: Configuration

    fun configure(view: SendMailActivity) {

        val presenter: SendMailContract.Presenter = SendMailPresenter()
        presenter.output = view

        val interactor: SendMailContract.Interactor = SendMailInteractor()
        interactor.output = presenter

        view.output = interactor
    }
}
