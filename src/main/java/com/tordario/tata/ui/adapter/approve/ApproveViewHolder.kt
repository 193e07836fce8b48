/*
 * Fills one approval row with the name, status text, status icon and date.
 */
package com.tordario.tata.ui.adapter.approve

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.contract.review.ReviewContract
import com.tordario.tata.ui.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.adapter_approval.view.*

class ApproveViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_approval) {

    fun bind(approval: ReviewContract.DisplayApproval) {
        itemView.approvalName.text = approval.name
        itemView.approvalStatus.text = approval.status
        itemView.approvalStatus.setTextColor(approval.statusColor)
        itemView.approvalStatusIcon.setImageResource(approval.statusIcon)
        // The same status color tints both the status text and its icon.
        itemView.approvalStatusIcon.setColorFilter(approval.statusColor)
        itemView.approvalDate.text = approval.date
    }

}
