/*
 * Shows a list of DisplayGroup rows in a RecyclerView and passes row taps to a GroupListener as
 * group ids. setGroups replaces the whole backing list and sends range notifications sized from
 * the old and new counts. Each holder gets one click callback when it is created, and that
 * callback reports whichever group the holder is bound to at the moment of the tap.
 */
package com.tordario.tata.ui.adapter.group

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.tordario.tata.contract.group.GroupContract

class GroupAdapter(private val groupListener: GroupListener) : RecyclerView.Adapter<GroupViewHolder>() {

    private val groups = ArrayList<GroupContract.DisplayGroup>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(parent).listenClick { groupId ->
            groupListener.onGroupClicked(groupId)
        }
    }

    override fun onBindViewHolder(holder: GroupViewHolder?, position: Int) {
        holder?.bind(groups[position])
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    /**
     * Overlapping positions are reported as changed, and only the tail is reported as inserted or
     * removed. For example, going from 3 to 5 groups changes rows 0..2 and inserts 2 at position
     * 3. oldCount must be read before the list is cleared.
     */
    fun setGroups(displayGroups: List<GroupContract.DisplayGroup>) {
        val oldCount = itemCount
        groups.clear()
        groups.addAll(displayGroups)
        when {
            itemCount > oldCount -> { // group item added
                notifyItemRangeChanged(0, oldCount)
                notifyItemRangeInserted(oldCount, itemCount - oldCount)
            }
            itemCount < oldCount -> { // group item deleted
                notifyItemRangeChanged(0, itemCount)
                notifyItemRangeRemoved(itemCount, oldCount-itemCount)
            }
            else -> notifyItemRangeChanged(0, itemCount) // something changed for group
        }
    }
}
