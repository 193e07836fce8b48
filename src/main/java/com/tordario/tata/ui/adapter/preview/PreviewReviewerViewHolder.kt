/*
 * Shows one reviewer row in the preview list, filling the initials badge and the name from a
 * display model.
 */
package com.tordario.tata.ui.adapter.preview

import android.view.ViewGroup

import com.tordario.tata.R
import com.tordario.tata.contract.player.PlayerContract
import com.tordario.tata.ui.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.adapter_reviewer.view.*

class PreviewReviewerViewHolder(parent: ViewGroup)
    : BaseViewHolder(parent, R.layout.adapter_reviewer) {

    // Only sets text, so a recycled holder fully reflects the latest reviewer once bind is called.
    fun bind(reviewer: PlayerContract.DisplayReviewer) {
        itemView.reviewerInitiales.text = reviewer.initiales
        itemView.reviewerName.text = reviewer.name
    }
}
