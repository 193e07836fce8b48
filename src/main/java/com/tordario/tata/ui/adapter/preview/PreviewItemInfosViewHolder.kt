/*
 * Shows the item's title and track name in the top row of the preview list. listenTrackClick is
 * called once when the holder is created; it forwards taps on the track row and returns the holder
 * for chaining.
 */
package com.tordario.tata.ui.adapter.preview

import android.view.ViewGroup
import android.widget.LinearLayout
import com.tordario.tata.R
import com.tordario.tata.contract.player.PlayerContract
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.widget.TTextView

class PreviewItemInfosViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_item_infos) {

    fun bind(displayItem: PlayerContract.DisplayItem) {
        val infosTitle = itemView.findViewById<TTextView>(R.id.itemInfosTitle)
        infosTitle.text = displayItem.title

        val trackTitle = itemView.findViewById<TTextView>(R.id.itemInfosTrack)
        trackTitle.text = displayItem.trackName
    }

    fun listenTrackClick(block: () -> Unit): PreviewItemInfosViewHolder {
        // Only the track layout responds to taps, not the whole row.
        itemView.findViewById<LinearLayout>(R.id.itemInfosTrackLayout).setOnClickListener {
            block.invoke()
        }
        return this
    }

}
