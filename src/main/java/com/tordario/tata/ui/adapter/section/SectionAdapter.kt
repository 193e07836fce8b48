/*
 * Lays out several sections in one RecyclerView as a flat list, giving each section a header row
 * followed by its rows. Subclasses supply section counts, row counts, view types and binding. The
 * position-mapping methods walk the sections in order to turn an adapter position into a header or
 * a section row, and updateSection turns a section's size change into range notifications.
 */
package com.tordario.tata.ui.adapter.section

import android.support.v7.widget.RecyclerView

abstract class SectionAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    protected val TYPE_UNDEFINED = -1

    abstract fun getSectionCount(): Int
    abstract fun getSectionRowCount(sectionIndex: Int): Int

    abstract fun getHeaderItemViewType(sectionIndex: Int): Int
    abstract fun getChildItemViewType(sectionIndex: Int, sectionRow: Int): Int

    abstract fun bindHeaderView(holder: VH, sectionIndex: Int)
    abstract fun bindChildView(holder: VH, sectionIndex: Int, sectionRow: Int)

    /**
     * Each section takes its header position and then its rows. With section 0 holding 2 rows,
     * position 1 binds row 0 of section 0 and position 3 binds the header of section 1.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        var offset = 0
        for (section in 0 until getSectionCount()) {
            if (position == offset++) {
                bindHeaderView(holder, section)
                break
            }
            val rows = offset + getSectionRowCount(section)
            if (position < rows) {
                bindChildView(holder, section, position - offset)
                break
            }
            offset = rows
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        for (section in 0 until getSectionCount()) {
            count += (1 + getSectionRowCount(section)) // header + items
        }
        return count
    }

    /**
     * Uses the same walk as binding, so view types and bound content agree. A position beyond all
     * sections yields TYPE_UNDEFINED.
     */
    override fun getItemViewType(position: Int): Int {
        var offset = 0
        for (section in 0 until getSectionCount()) {
            if (position == offset++) {
                return getHeaderItemViewType(section)
            }
            val rows = offset + getSectionRowCount(section)
            if (position < rows) {
                return getChildItemViewType(section, position - offset)
            }
            offset = rows
        }
        return TYPE_UNDEFINED
    }

    /**
     * The old count must be captured before the section's data changed. For example, with sections
     * of 2 and then 3 rows growing to 5, updateSection(1, 3) gives i = 4, changes positions 4–6
     * and inserts 2 rows at 7.
     */
    open fun updateSection(sectionIndex: Int, sectionOldCount: Int) {
        // adapter position of the section's first row, after its header
        var i = 1
        for (index in 0 until sectionIndex) {
            i += getSectionRowCount(index) + 1
        }
        val rowCount = getSectionRowCount(sectionIndex)
        when {
            rowCount > sectionOldCount -> {
                notifyItemRangeChanged(i, sectionOldCount)
                notifyItemRangeInserted(i + sectionOldCount, rowCount - sectionOldCount)
            }
            rowCount < sectionOldCount -> {
                notifyItemRangeChanged(i, rowCount)
                notifyItemRangeRemoved(i + rowCount, sectionOldCount - rowCount)
            }
            else -> {
                notifyItemRangeChanged(i, rowCount)
            }
        }
    }
}
