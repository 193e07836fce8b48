/*
 * Shows a section's title as a list header with an optional chevron that rotates to reflect
 * whether the section is open.
 */
package com.tordario.tata.ui.adapter.section

import android.view.View
import android.view.ViewGroup

import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.adapter_section_header.view.*

class SectionHeaderViewHolder(parent: ViewGroup, clickable: Boolean = true)
    : BaseViewHolder(parent, R.layout.adapter_section_header) {

    private var section: Section<*>? = null

    // A non-clickable header also hides its chevron.
    init {
        itemView.isClickable = clickable
        itemView.sectionHeaderChevron.visibility = (if (clickable) View.VISIBLE else View.GONE)
    }

    fun bind(section: Section<*>) {
        this.section = section
        itemView.sectionHeaderTitle.text = section.title
        itemView.sectionHeaderChevron.rotation = if (section.isOpen) 90f else 0f
    }

    // Clicks do nothing until bind has set a section. A click toggles that section's open flag
    // before calling the block, so the block sees the new state. The method returns the holder for
    // chaining.
    fun listenClick(block : () -> Unit) : SectionHeaderViewHolder {
        itemView.setOnClickListener {
            section?.let {
                it.isOpen = !it.isOpen
                block()
            }
        }
        return this
    }
}
