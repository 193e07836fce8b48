/*
 * Drives a two-section notification list, new then old, each with its own header row. A State flag
 * decides whether child rows are built as loading placeholders or as bound notification rows.
 * setNotifs, notifyLoading and notifyError each read both sections' row counts, change the
 * sections and state, then pass the old counts to updateSection for sections 0 and 1.
 */
package com.tordario.tata.ui.adapter.notif

import android.content.Context
import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.contract.notif.NotifContract
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.adapter.section.SectionAdapter
import com.tordario.tata.ui.adapter.section.SectionHeaderViewHolder

/**
 * Adapter for the notification list. This adapter supports two sections: New and old notifications.
 * When loading, display a different loading items in a different state.
 */
class NotifAdapter(
        context: Context
) : SectionAdapter<BaseViewHolder>() {

    /**
     * View-type ids returned by the item-type methods and switched on in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_NOTIF = 2
        private const val TYPE_NOTIF_LOADING = 3
    }

    /**
     * Order matters: index 0 is the new section and 1 the old, which bindChildView and the update
     * calls rely on.
     */
    private val sections = ArrayList<NotifSection>()

    private val newNotifSection: NotifSection
    private val oldNotifSection: NotifSection

    /**
     * Starts as LOADING, so child rows are placeholders until setNotifs or notifyError moves it to
     * CONTENT.
     */
    var state: State = State.LOADING
        private set

    init {
        newNotifSection = NotifSection(context.resources.getString(R.string.notifNew))
        oldNotifSection = NotifSection(context.resources.getString(R.string.notifOld))
        sections.add(newNotifSection)
        sections.add(oldNotifSection)
        state = State.LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        // The header's click callback rebinds every row through notifyDataSetChanged.
        TYPE_HEADER -> SectionHeaderViewHolder(parent).listenClick { notifyDataSetChanged() }
        TYPE_NOTIF -> NotifViewHolder(parent)
        else -> LoadingNotifViewHolder(parent)
    }


    override fun bindHeaderView(holder: BaseViewHolder, sectionIndex: Int) {
        if (holder is SectionHeaderViewHolder) {
            holder.bind(sections[sectionIndex])
        }
    }

    override fun bindChildView(holder: BaseViewHolder, sectionIndex: Int, sectionRow: Int) {
        if (holder is NotifViewHolder) {
            // Only rows in section 0 are flagged unread; placeholder holders fail the type check
            // and get no binding.
            holder.bind(sections[sectionIndex].getItem(sectionRow), sectionIndex == 0)
        }
    }

    override fun getHeaderItemViewType(sectionIndex: Int) = TYPE_HEADER

    /**
     * One state covers both sections: while LOADING, every child row of either section is a
     * placeholder.
     */
    override fun getChildItemViewType(sectionIndex: Int, sectionRow: Int) = when (state) {
        State.LOADING -> TYPE_NOTIF_LOADING
        State.CONTENT -> TYPE_NOTIF
    }

    override fun getSectionCount() = sections.size

    override fun getSectionRowCount(sectionIndex: Int) = sections[sectionIndex].getItemCount()

    fun setNotifs(newNotifs: List<NotifContract.DisplayNotif>, oldNotifs: List<NotifContract.DisplayNotif>) {
        // Counts are read before setItems so updateSection receives each section's previous size,
        // not the new one.
        val oldNewNotifCount = getSectionRowCount(0)
        val oldOldNotifCount = getSectionRowCount(1)
        newNotifSection.setItems(newNotifs)
        oldNotifSection.setItems(oldNotifs)
        state = State.CONTENT
        updateSection(0, oldNewNotifCount)
        updateSection(1, oldOldNotifCount)
    }

    fun notifyLoading() {
        when (state) {
            State.CONTENT -> {
                val oldNewNotifCount = getSectionRowCount(0)
                val oldOldNotifCount = getSectionRowCount(1)
                newNotifSection.isLoading = true
                oldNotifSection.isLoading = true
                state = State.LOADING
                updateSection(0, oldNewNotifCount)
                updateSection(1, oldOldNotifCount)
            }
            else -> {
                //Already in the loading state, do nothing.
            }
        }
    }

    /**
     * Leaves LOADING without replacing items, so the sections return to CONTENT with whatever they
     * already held; calls made in CONTENT are ignored.
     */
    fun notifyError() {
        when (state) {
            State.LOADING -> {
                val oldNewNotifCount = getSectionRowCount(0)
                val oldOldNotifCount = getSectionRowCount(1)
                newNotifSection.isLoading = false
                oldNotifSection.isLoading = false
                state = State.CONTENT
                updateSection(0, oldNewNotifCount)
                updateSection(1, oldOldNotifCount)
            }
            else -> {
                //Already in a valid state, do nothing.
            }
        }
    }

    enum class State {
        LOADING,
        CONTENT
    }
}
