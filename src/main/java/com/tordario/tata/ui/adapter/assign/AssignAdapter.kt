/*
 * Feeds a RecyclerView of assign rows that starts in a loading state with two placeholder rows and
 * switches to real rows once setAssigns supplies data. In LOADING every position uses the loading
 * view type, and in CONTENT every position is an assign row bound from the stored list. Each state
 * change records the old row count, switches state, then notifies changed rows over the overlap
 * and inserted or removed rows for the difference. Taps on bound rows are forwarded to the
 * AssignListener given at construction.
 */
package com.tordario.tata.ui.adapter.assign

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.tordario.tata.contract.assign.AssignContract.DisplayAssign
import com.tordario.tata.ui.adapter.BaseViewHolder

class AssignAdapter(private val assignListener: AssignListener) : RecyclerView.Adapter<BaseViewHolder>() {

    private val TYPE_ASSIGN = 1
    private val TYPE_ASSIGN_LOADING = 2

    private val assigns = arrayListOf<DisplayAssign>()

    var state = State.LOADING
        private set

    enum class State {
        LOADING,
        CONTENT
    }

    /**
     * Only the assign view type gets a click handler, so loading rows ignore taps.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            if (viewType == TYPE_ASSIGN) {
                AssignViewHolder(parent).listenClick { actionId, title, parameters0FieldDataSource, parameters0Value ->
                    assignListener.onAssignActionClicked(actionId, title, parameters0FieldDataSource, parameters0Value) }
            } else LoadingAssignViewHolder(parent)

    override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
        // In LOADING every holder is a loading holder, so this check also keeps placeholder
        // positions from indexing the possibly empty list.
        if (holder is AssignViewHolder) {
            holder.bind(assigns[position])
        }
    }

    override fun getItemCount() =
            when (state) {
                State.LOADING -> 2
                State.CONTENT -> assigns.size
            }

    override fun getItemViewType(position: Int) =
            when (state) {
                State.LOADING -> TYPE_ASSIGN_LOADING
                State.CONTENT -> TYPE_ASSIGN
            }

    fun setAssigns(assigns: List<DisplayAssign>) {
        // The old count must be read before the list and state change, since itemCount derives
        // from both. For example, going from LOADING (2 rows) to 5 assigns marks rows 0-1 changed
        // and inserts 3 rows at 2, while going to 0 assigns removes 2 rows from 0.
        val oldSize = itemCount
        this.assigns.clear()
        this.assigns.addAll(assigns)
        state = State.CONTENT
        if (itemCount > oldSize) {
            notifyItemRangeChanged(0, oldSize)
            notifyItemRangeInserted(oldSize, itemCount - oldSize)
        } else if (itemCount < oldSize) {
            notifyItemRangeChanged(0, itemCount)
            notifyItemRangeRemoved(itemCount, oldSize - itemCount)
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * Does nothing when already loading. If the old and new counts match, the rows are changed.
     */
    fun notifyLoading() {
        when (state) {
            State.CONTENT -> {
                val oldSize = itemCount
                state = State.LOADING
                if (itemCount > oldSize) {
                    notifyItemRangeChanged(0, oldSize)
                    notifyItemRangeInserted(oldSize, itemCount - oldSize)

                } else if (itemCount < oldSize) {
                    notifyItemRangeChanged(0, itemCount)
                    notifyItemRangeRemoved(itemCount, oldSize - itemCount)
                } else {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
            else -> {}
        }
    }

    /**
     * Moves LOADING to CONTENT with whatever assigns are still held, so with an empty list the two
     * placeholders are simply removed.
     */
    fun notifyError() {
        when (state) {
            State.LOADING -> {
                val oldSize = itemCount
                state = State.CONTENT
                if (itemCount > oldSize) {
                    notifyItemRangeChanged(0, oldSize)
                    notifyItemRangeInserted(oldSize, itemCount - oldSize)
                } else if (itemCount < oldSize) {
                    notifyItemRangeChanged(0, itemCount)
                    notifyItemRangeRemoved(itemCount, oldSize - itemCount)
                } else {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
            else -> {}
        }
    }

}
