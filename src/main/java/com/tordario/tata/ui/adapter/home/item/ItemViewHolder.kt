/*
 * Binds one home-list entry into a recycled row: it shows the title, the last-update text and the
 * image, plus action buttons that are shown or hidden according to the item's action set. While an
 * item is bound, the holder puts its own listener on the item, so a later onUpdate call redraws
 * only the action area through updateActions. Each listen method sets click handlers and returns
 * this holder so the calls can be chained. Every handler reads whichever item is bound at the
 * moment of the click, so the handlers keep working after a rebind.
 */
package com.tordario.tata.ui.adapter.home.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.nostra13.universalimageloader.core.ImageLoader
import com.tordario.tata.R
import com.tordario.tata.contract.home.HomeContract.DisplayItem
import com.tordario.tata.contract.home.HomeContract.DisplayItem.UpdateListener
import com.tordario.tata.contract.home.HomeContract.ItemAction
import com.tordario.tata.contract.home.HomeContract.ItemAction.ASSIGN
import com.tordario.tata.contract.home.HomeContract.ItemAction.PREVIEW
import com.tordario.tata.contract.home.HomeContract.ItemAction.REVIEW
import com.tordario.tata.contract.home.HomeContract.ItemAction.TAKE_OWNERSHIP
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.widget.TButton
import com.tordario.tata.ui.widget.TTextView

class ItemViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, R.layout.adapter_item) {

    /**
     * Item currently shown; while it is null (before the first bind) every click handler does
     * nothing.
     */
    private var displayItem: DisplayItem? = null
    /**
     * URL last handed to the image loader, kept so that rebinding with the same URL, for example
     * after only the actions changed, leaves the loaded image alone.
     */
    private var imageUrl: String? = null
    /**
     * There is a single listener instance per holder, so bind can compare it by identity to tell
     * whether the old item still points at this holder.
     */
    private val updateListener = object : UpdateListener {
        override fun onUpdate() {
            updateActions()
        }
    }

    fun bind(displayItem: DisplayItem) {
        // Detach this holder's listener from the previously bound item first, so a recycled holder
        // never redraws itself from an item it no longer shows; another holder may show it now.
        this.displayItem?.takeIf { it.onUpdate === updateListener }?.onUpdate = null
        // The field must be set before updateActions runs, because updateActions reads the item
        // from this field rather than taking a parameter.
        this.displayItem = displayItem
        updateActions()
        // The listener is attached only after the first draw, so it handles later changes only.
        displayItem.onUpdate = updateListener

        itemView.findViewById<TTextView>(R.id.itemName).text = displayItem.title
        itemView.findViewById<TTextView>(R.id.itemLastUpdate).text = displayItem.lastUpdate

        // Title and date are always rewritten, but the image is reloaded only when the URL differs
        // from the last one this holder requested.
        if (displayItem.imageUrl != imageUrl) {
            imageUrl = displayItem.imageUrl
            // Cancelling first stops a slower pending load for the old URL from finishing late and
            // overwriting the new image in the reused ImageView.
            ImageLoader.getInstance().cancelDisplayTask(itemView.findViewById<ImageView>(R.id.itemImage))
            ImageLoader.getInstance().displayImage(imageUrl, itemView.findViewById<ImageView>(R.id.itemImage))
        }
    }

    fun listenButton(block: (String, ItemAction) -> Unit): ItemViewHolder {
        itemView.findViewById<TButton>(R.id.itemActionAssign)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    displayItem?.apply {
                        // Each click re-checks the current action set, so a tap that arrives after
                        // the action was removed sends nothing.
                        if (actions?.contains(ASSIGN) == true) {
                            block(id, ASSIGN)
                        }
                    }
                }
            })

        itemView.findViewById<TButton>(R.id.itemActionTakeOwnership)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    displayItem?.apply {
                        if (actions?.contains(TAKE_OWNERSHIP) == true) {
                            block(id, TAKE_OWNERSHIP)
                        }
                    }
                }
            })

        itemView.findViewById<TButton>(R.id.itemActionExtra)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    displayItem?.apply {
                        // REVIEW wins over PREVIEW, matching the label updateActions puts on this
                        // shared button; with both present, only REVIEW is sent.
                        if (actions?.contains(REVIEW) == true) {
                            block(id, REVIEW)
                        } else if (actions?.contains(PREVIEW) == true) {
                            block(id, PREVIEW)
                        }
                    }
                }
            })

        return this
    }

    fun listenAssetsButton(block: (String) -> Unit): ItemViewHolder {
        itemView.findViewById<ImageButton>(R.id.itemAssets)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    displayItem?.apply {
                        // Only the item id is passed; nothing checks the action set here.
                        block(id)
                    }
                }
            })
        return this
    }

    fun listenShareButton(block: (String, String) -> Unit): ItemViewHolder {
        itemView.findViewById<ImageButton>(R.id.itemShare)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    displayItem?.apply {
                        // Passes the bound item's title and url, in that order.
                        block.invoke(title, url)
                    }
                }
            })
        return this
    }

    /**
     * Draws the action area from displayItem.actions, where null means the actions are not known
     * yet. INVISIBLE, unlike GONE, keeps the hidden views' space in the layout.
     */
    private fun updateActions() {
        displayItem?.apply {
            if (actions != null) {
                itemView.findViewById<ProgressBar>(R.id.itemProgress).visibility =
                    View.INVISIBLE
                itemView.findViewById<RelativeLayout>(R.id.itemActions).visibility =
                    View.VISIBLE
                itemView.findViewById<TButton>(R.id.itemActionAssign).visibility =
                    if (actions?.contains(ASSIGN) == true) View.VISIBLE else View.INVISIBLE
                itemView.findViewById<TButton>(R.id.itemActionTakeOwnership).visibility =
                    if (actions?.contains(TAKE_OWNERSHIP) == true) View.VISIBLE else View.INVISIBLE
                // One extra button serves both REVIEW and PREVIEW, so its text is swapped here as
                // well as its visibility.
                if (actions?.contains(REVIEW) == true) {
                    itemView.findViewById<TButton>(R.id.itemActionExtra).visibility =
                        View.VISIBLE
                    itemView.findViewById<TButton>(R.id.itemActionExtra).text =
                        resources.getString(R.string.reviewButton)
                } else if (actions?.contains(PREVIEW) == true) {
                    itemView.findViewById<TButton>(R.id.itemActionExtra).visibility =
                        View.VISIBLE
                    itemView.findViewById<TButton>(R.id.itemActionExtra).text =
                        resources.getString(R.string.previewButton)
                } else {
                    itemView.findViewById<TButton>(R.id.itemActionExtra).visibility =
                        View.INVISIBLE
                }
            } else {
                // Loading state: the spinner replaces the whole actions container, and the
                // individual buttons are left as they were.
                itemView.findViewById<ProgressBar>(R.id.itemProgress).visibility =
                    View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.itemActions).visibility =
                    View.INVISIBLE
            }
        }

    }
}
