/*
 * Holds one group row, showing its name and reporting the bound group's id when tapped.
 */
package com.tordario.tata.ui.adapter.group

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.contract.group.GroupContract.DisplayGroup
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.widget.TTextView

class GroupViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_group) {

    private var displayGroup: DisplayGroup? = null

    fun bind(displayGroup: DisplayGroup) {
        this.displayGroup = displayGroup

        itemView.findViewById<TTextView>(R.id.groupName).text = displayGroup.name
    }

    fun listenClick(block: (String) -> Unit): GroupViewHolder {
        // The listener reads displayGroup at tap time, so a recycled holder reports its current
        // group. Taps before the first bind do nothing.
        itemView.setOnClickListener { displayGroup?.let { block(it.id) } }

        return this
    }
}
