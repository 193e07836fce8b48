package com.tordario.tata.ui.adapter.activity

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.tordario.tata.contract.home.activity.ActivityContract
import com.tordario.tata.ui.adapter.BaseViewHolder

/**
 * Shows two placeholder rows while LOADING and the activity log in CONTENT; notifyLoading clears
 * the log back to the placeholders.
 */
class ActivityAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    enum class State {
        LOADING,
        CONTENT
    }

    /**
     * These are the view types; placeholders take every type other than TYPE_ACTIVITY.
     */
    private val TYPE_ACTIVITY = 1
    private val TYPE_ACTIVITY_LOADING = 2

    private val activities = ArrayList<ActivityContract.DisplayActivity>()

    var state: State = State.LOADING
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            when (viewType) {
                TYPE_ACTIVITY -> ActivityViewHolder(parent)
                else -> LoadingActivityViewHolder(parent)
            }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ActivityViewHolder) {
            // Placeholders have nothing to bind. In LOADING the log may be empty, so only activity
            // rows index into it.
            holder.bind(activities[position])
        }
    }

    override fun getItemCount(): Int = when (state) {
        // There are always two placeholder rows, whatever the log holds.
        State.LOADING -> 2
        State.CONTENT -> activities.size
    }

    override fun getItemViewType(position: Int): Int = when (state) {
        State.LOADING -> TYPE_ACTIVITY_LOADING
        State.CONTENT -> TYPE_ACTIVITY
    }

    fun notifyLoading() {
        // This does nothing when already LOADING, so repeated reloads send no extra notifications.
        if (state == State.CONTENT) {
            val oldCount = itemCount
            activities.clear()
            state = State.LOADING
            notifyCountChanged(oldCount)
        }
    }

    /**
     * This works from either state. From LOADING (2 rows) to 5 activities, rows 0–1 are changed
     * and 3 are inserted at 2.
     */
    fun setActivities(activities: List<ActivityContract.DisplayActivity>) {
        val oldCount = itemCount
        this.activities.clear()
        this.activities.addAll(activities)
        state = State.CONTENT
        notifyCountChanged(oldCount)
    }

    /**
     * Leaves LOADING with whatever log is held, which is empty after notifyLoading.
     */
    fun notifyError() {
        // This does nothing in CONTENT, so a late error keeps a log already shown.
        if (state == State.LOADING) {
            val oldCount = itemCount
            state = State.CONTENT
            notifyCountChanged(oldCount)
        }
    }

    /**
     * Updates the rows that stay, then inserts or removes the difference; oldCount must be read
     * before the list or state changed.
     */
    private fun notifyCountChanged(oldCount: Int) {
        when {
            itemCount > oldCount -> {
                // Example: 2 rows become 5, so rows 0–1 change and 3 are inserted at position 2.
                notifyItemRangeChanged(0, oldCount)
                notifyItemRangeInserted(oldCount, itemCount - oldCount)
            }
            itemCount < oldCount -> {
                notifyItemRangeChanged(0, itemCount)
                // Example: 5 rows become 2, so rows 0–1 change and 3 are removed from position 2.
                notifyItemRangeRemoved(itemCount, oldCount - itemCount)
            }
            else -> notifyItemRangeChanged(0, itemCount)
        }
    }
}
