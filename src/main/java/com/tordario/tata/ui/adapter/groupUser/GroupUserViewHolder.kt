/*
 * Shows one user row with initials, name and a radio button, and reports a tap as a new selection
 * of the bound user's id. bind sets the radio from the adapter's selection each time the row is
 * bound.
 */
package com.tordario.tata.ui.adapter.groupUser

import android.view.ViewGroup
import android.widget.RadioButton
import com.tordario.tata.R
import com.tordario.tata.contract.assign.userGroup.GroupUserContract.DisplayUser
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.widget.TTextView

class GroupUserViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_group_user) {

    private var displayUser: DisplayUser? = null

    fun bind(displayUser: DisplayUser, isSelected: Boolean) {
        this.displayUser = displayUser
        itemView.findViewById<TTextView>(R.id.groupUserInitiales).text = displayUser.initiales
        itemView.findViewById<TTextView>(R.id.groupUserName).text = displayUser.name
        itemView.findViewById<RadioButton>(R.id.groupUserRadioButton).isChecked = isSelected
    }

    fun listenClick(block: (String) -> Unit): GroupUserViewHolder {
        itemView.setOnClickListener {
            // A tap on a row that is already checked does nothing, so the adapter hears only of
            // real selection changes. Otherwise the radio is checked immediately rather than
            // waiting for a rebind, and taps before the first bind are ignored.
            if (!itemView.findViewById<RadioButton>(R.id.groupUserRadioButton).isChecked) {
                displayUser?.let {
                    itemView.findViewById<RadioButton>(R.id.groupUserRadioButton).isChecked = true
                    block(it.id)
                }
            }
        }

        return this
    }

}
