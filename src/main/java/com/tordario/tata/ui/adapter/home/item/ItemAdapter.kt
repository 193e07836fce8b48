/*
 * Shows home items in a RecyclerView with loading placeholder rows and an endless-scroll footer. A
 * State value decides the row count and view types: LOADING shows two placeholders while empty,
 * CONTENT shows only items, and ENDLESS shows items plus one loading footer. setItems replaces the
 * list, addItems appends a page, and notifyLoading and notifyError switch state. Each takes the
 * row count before the change and compares it with the count after, then sends matching change,
 * insert or remove notifications. Button taps on item rows are routed to the optional
 * ItemListener.
 */
package com.tordario.tata.ui.adapter.home.item

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.tordario.tata.contract.home.HomeContract
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.adapter.EndlessListener

class ItemAdapter(
        val itemListener: ItemListener? = null
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Enabled when a set reports more pages and disabled while loading, on error or when addItems
     * gets the last page; shouldLoadMore is called during binding.
     */
    var endlessListener: EndlessListener? = null

    private val TYPE_ITEM = 1
    private val TYPE_ITEM_LOADING = 2

    private val items = ArrayList<HomeContract.DisplayItem>()
    /**
     * Starts in LOADING so placeholders show before the first setItems, and only this class
     * changes it.
     */
    var state = State.LOADING
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            when (viewType) {
                // Item rows wire their buttons to itemListener, and any other view type gets a
                // loading placeholder row.
                TYPE_ITEM -> ItemViewHolder(parent)
                        .listenButton { itemId, itemActionType ->
                            when (itemActionType) {
                                HomeContract.ItemAction.ASSIGN -> itemListener?.onAssign(itemId)
                                HomeContract.ItemAction.TAKE_OWNERSHIP -> itemListener?.onTakeOwnership(itemId)
                                HomeContract.ItemAction.REVIEW -> itemListener?.onReview(itemId)
                                HomeContract.ItemAction.PREVIEW -> itemListener?.onPreview(itemId)
                                else -> {}
                            }
                        }
                        .listenShareButton { title, streamUrl ->
                            itemListener?.onShare(title, streamUrl)
                        }
                        .listenAssetsButton { itemId ->
                            itemListener?.onAssets(itemId)
                        }
                else -> LoadingItemViewHolder(parent)
            }

    override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(items[position])
        }

        // Fires for each of the last four positions bound, e.g. positions 16 to 19 when itemCount
        // is 20, so one page may trigger several calls; with two placeholders it fires for both.
        if (position > itemCount - 5) {
            endlessListener?.shouldLoadMore()
        }
    }

    // While nothing is loaded yet, two loading placeholder rows are shown
    override fun getItemCount() = when (state) {
        State.LOADING -> if (items.isEmpty()) 2 else items.size
        State.CONTENT -> items.size
        State.ENDLESS -> items.size + 1
    }

    override fun getItemViewType(position: Int) = when (state) {
        State.LOADING -> if (items.isEmpty()) TYPE_ITEM_LOADING else TYPE_ITEM
        State.CONTENT -> TYPE_ITEM
        // The footer is always the final row, e.g. ten items give rows 0 to 9 and the footer at
        // 10.
        State.ENDLESS -> if (position == itemCount - 1) TYPE_ITEM_LOADING else TYPE_ITEM
    }

    fun setItems(displayItemSet: HomeContract.DisplayItemSet) {
        // Taken under the old state so placeholder or footer rows count in the comparison below.
        val oldCount = itemCount

        items.clear()
        items.addAll(displayItemSet.displayItems)

        state = if (displayItemSet.hasMore) {
            endlessListener?.enable()
            State.ENDLESS
        } else {
            State.CONTENT
        }

        when {
            // Rows present in both layouts are marked changed and the rest inserted or removed,
            // e.g. two placeholders becoming five items plus footer changes 0 to 1 and inserts 2
            // to 5.
            itemCount > oldCount -> {
                notifyItemRangeChanged(0, oldCount)
                notifyItemRangeInserted(oldCount, itemCount - oldCount)
            }
            itemCount < oldCount -> {
                notifyItemRangeChanged(0, itemCount)
                notifyItemRangeRemoved(itemCount, oldCount - itemCount)
            }
            else -> notifyItemRangeChanged(0, itemCount)
        }
    }

    fun addItems(displayItemSet: HomeContract.DisplayItemSet) {
        val oldCount = itemCount

        items.addAll(displayItemSet.displayItems)

        state = if (displayItemSet.hasMore) {
            endlessListener?.enable()
            State.ENDLESS
        } else {
            endlessListener?.disable()
            State.CONTENT
        }

        // The old last row, the loading footer, now shows an item.
        notifyItemChanged(oldCount - 1)
        // Only the growth or shrink past the old count is reported, e.g. 10 items plus footer (11
        // rows) gaining 10 more in ENDLESS inserts rows 11 to 20.
        when {
            itemCount > oldCount -> notifyItemRangeInserted(oldCount, itemCount - oldCount)
            itemCount < oldCount -> notifyItemRangeRemoved(itemCount, oldCount - itemCount)
        }
    }

    fun notifyLoading() {
        endlessListener?.disable()

        when (state) {
            // Placeholders are already showing, so nothing is notified.
            State.LOADING -> {
            }
            State.CONTENT, State.ENDLESS -> {
                val oldCount = itemCount

                // Items are dropped before the state switch so the new count is the
                // two-placeholder layout, e.g. CONTENT with 8 items changes rows 0 to 1 and
                // removes 2 to 7.
                items.clear()
                state = State.LOADING

                when {
                    itemCount > oldCount -> {
                        notifyItemRangeChanged(0, oldCount)
                        notifyItemRangeInserted(oldCount, itemCount - oldCount)
                    }
                    itemCount < oldCount -> {
                        notifyItemRangeChanged(0, itemCount)
                        notifyItemRangeRemoved(itemCount, oldCount - itemCount)
                    }
                    else -> notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }

    fun notifyError() {
        endlessListener?.disable()

        when (state) {
            State.LOADING -> {
                val oldCount = itemCount

                // The remaining items stay in CONTENT, so an empty list goes from two rows to zero
                // and both placeholders are removed.
                state = State.CONTENT

                when {
                    itemCount > oldCount -> {
                        notifyItemRangeChanged(0, oldCount)
                        notifyItemRangeInserted(oldCount, itemCount - oldCount)
                    }
                    itemCount < oldCount -> {
                        notifyItemRangeChanged(0, itemCount)
                        notifyItemRangeRemoved(itemCount, oldCount - itemCount)
                    }
                    else -> notifyItemRangeChanged(0, itemCount)
                }
            }
            State.ENDLESS -> {
                // After the switch itemCount equals the item count, which is the footer's old
                // position, so that row is removed.
                state = State.CONTENT
                notifyItemRemoved(itemCount)
            }
            // No footer or placeholders to remove, so nothing changes.
            State.CONTENT -> {
            }
        }
    }

    enum class State {
        LOADING, CONTENT, ENDLESS
    }

}
