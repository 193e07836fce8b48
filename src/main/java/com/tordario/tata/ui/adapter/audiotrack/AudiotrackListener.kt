/*
 * Receives the id of a tapped track row from AudiotrackAdapter.
 */
package com.tordario.tata.ui.adapter.audiotrack

interface AudiotrackListener {
    fun onAudiotrackClicked(audiotrackId: String)
}
