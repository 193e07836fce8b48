/*
 * Wires up the audio-track screen so that the activity calls a new interactor, the interactor
 * reports to a new presenter, and the presenter renders back onto the activity.
 */
package com.tordario.tata.contract.audiotrack

import com.tordario.tata.ui.activity.AudiotrackActivity

object AudiotrackConfigurator {

    fun configure(view: AudiotrackActivity) {
        val presenter = AudiotrackPresenter()
        presenter.output = view

        val interactor = AudiotrackInteractor()
        interactor.output = presenter

        view.output = interactor
    }
}
