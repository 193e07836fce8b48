/*
 * Shows one track's name in a row and reports taps on it with that track's id.
 */
package com.tordario.tata.ui.adapter.audiotrack

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.contract.audiotrack.AudiotrackContract.DisplayTrack
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.widget.TTextView

class AudiotrackViewHolder(parent: ViewGroup)
    : BaseViewHolder(parent, R.layout.adapter_audiotrack) {

    private var displayAudiotrack: DisplayTrack? = null

    fun bind(displayAudiotrack: DisplayTrack) {
        this.displayAudiotrack = displayAudiotrack

        itemView.findViewById<TTextView>(R.id.audiotrackName).text = displayAudiotrack.name
    }

    /**
     * The listener reads the last bound track at tap time, so a recycled row reports its current
     * id; taps before any bind are ignored.
     */
    fun listenClick(block: (audiotrackId: String) -> Unit): AudiotrackViewHolder {
        this.itemView.setOnClickListener {
            displayAudiotrack?.let {
                block(it.id)
            }
        }
        return this
    }

}
