/*
 * Shows one assign's name and content in a row and reports taps to a callback set through
 * listenClick.
 */
package com.tordario.tata.ui.adapter.assign

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.contract.assign.AssignContract.DisplayAssign
import com.tordario.tata.ui.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.adapter_assign.view.*

class AssignViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_assign) {

    private var displayAssign: DisplayAssign? = null

    fun bind(displayAssign: DisplayAssign) {
        this.displayAssign = displayAssign
        itemView.assignGroupName.text = displayAssign.name
        itemView.assignGroupContent.text = displayAssign.content
    }

    fun listenClick(block: (String, String, String?, String?) -> Unit): AssignViewHolder {
        // The listener is set once at creation and reads the most recently bound assign at tap
        // time, so a recycled holder reports its current row, and taps before any bind are
        // ignored.
        itemView.setOnClickListener {
            displayAssign?.let { displayAssign ->
                block(displayAssign.id, displayAssign.name, displayAssign.parameters0FieldDataSource, displayAssign.parameters0Value)
            }
        }
        return this
    }

}
