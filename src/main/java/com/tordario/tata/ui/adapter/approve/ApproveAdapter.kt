/*
 * Drives the approvals list, showing placeholder rows until data or an error arrives and then one
 * row per approval. The two view types follow state alone, so every row is a placeholder or every
 * row is an approval. setApprovals and notifyError both move state from LOADING to CONTENT and
 * then report the change in size to RecyclerView as changed, inserted or removed ranges.
 */
package com.tordario.tata.ui.adapter.approve

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.tordario.tata.contract.review.ReviewContract
import com.tordario.tata.ui.adapter.BaseViewHolder

class ApproveAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    enum class State {
        LOADING,
        CONTENT
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Any value other
     * than TYPE_APPROVE yields a loading holder.
     */
    private val TYPE_APPROVE = 1

    private val TYPE_APPROVE_LOADING = 2

    private val approvals = ArrayList<ReviewContract.DisplayApproval>()

    /**
     * Starts as LOADING and only ever moves to CONTENT; nothing in this adapter sets it back.
     */
    var state: State = State.LOADING
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_APPROVE -> ApproveViewHolder(parent)
            else -> LoadingApproveViewHolder(parent)
        }
    }

    /**
     * Loading holders carry no data, so only approval holders are bound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
        if (holder is ApproveViewHolder) {
            holder.bind(approvals[position])
        }
    }

    // While loading, two placeholder rows are shown
    override fun getItemCount(): Int = when (state) {
        State.LOADING -> 2
        State.CONTENT -> approvals.size
    }

    override fun getItemViewType(position: Int): Int = when (state) {
        State.LOADING -> TYPE_APPROVE_LOADING
        State.CONTENT -> TYPE_APPROVE
    }

    fun setApprovals(approvals: List<ReviewContract.DisplayApproval>) {
        // Read before state changes, so it still holds the placeholder count. For example, 2
        // placeholders and 5 approvals gives rows 0–1 changed and 3 rows inserted at 2.
        val oldSize = itemCount
        this.approvals.clear()
        this.approvals.addAll(approvals)
        state = State.CONTENT
        if (itemCount > oldSize) {
            notifyItemRangeChanged(0, oldSize)    // update the view holders that already exist
            notifyItemRangeInserted(oldSize, itemCount - oldSize)    // then insert the new items
        } else if (itemCount < oldSize) {
            notifyItemRangeChanged(0, itemCount)
            notifyItemRangeRemoved(itemCount, oldSize - itemCount)
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * Ends loading without data. Approvals are only filled by setApprovals, which already leaves
     * LOADING, so the list here is empty. The count drops from 2 to 0, giving a change of 0 rows
     * and 2 rows removed.
     */
    fun notifyError() {
        when (state) {
            State.LOADING -> {
                val oldSize = itemCount
                state = State.CONTENT
                if (itemCount > oldSize) {
                    notifyItemRangeChanged(0, oldSize)    // update the view holders that already exist
                    notifyItemRangeInserted(oldSize, itemCount - oldSize)    // then insert the new items
                } else if (itemCount < oldSize) {
                    notifyItemRangeChanged(0, itemCount)
                    notifyItemRangeRemoved(itemCount, oldSize - itemCount)
                } else {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
            // Already showing content, so an error leaves the rows as they are.
            State.CONTENT -> {}
        }
    }

}
