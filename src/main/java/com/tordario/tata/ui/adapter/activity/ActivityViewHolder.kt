package com.tordario.tata.ui.adapter.activity

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.contract.home.activity.ActivityContract
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.widget.TTextView

/**
 * One entry of the activity log: the item, the date and the action text.
 */
class ActivityViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_activity) {

    /**
     * Holders are reused, so every field is set on each bind to replace the previous row's text.
     */
    fun bind(activity: ActivityContract.DisplayActivity) {
        itemView.findViewById<TTextView>(R.id.activityTitle).text = activity.title
        itemView.findViewById<TTextView>(R.id.activityDate).text = activity.date
        itemView.findViewById<TTextView>(R.id.activityAction).text = activity.action
    }
}
