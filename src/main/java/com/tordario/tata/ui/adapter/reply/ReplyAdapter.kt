/*
 * Lists comment replies in a RecyclerView, backed by its own private list of display models. Items
 * are either replaced as a whole or appended one at a time, and each path sends matching change
 * notifications.
 */
package com.tordario.tata.ui.adapter.reply

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.tordario.tata.contract.comment.CommentContract

class ReplyAdapter : RecyclerView.Adapter<ReplyViewHolder>() {

    private val items = ArrayList<CommentContract.DisplayComment>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReplyViewHolder(parent)

    override fun onBindViewHolder(holder: ReplyViewHolder?, position: Int)  {
        holder?.bind(item = items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Compares the old and new sizes so the shared prefix is reported as changed and only the
     * difference is inserted or removed. For example, going from 3 to 5 items marks 0–2 changed
     * and inserts 2 at position 3.
     */
    fun setItems(items: List<CommentContract.DisplayComment>) {
        val oldCount = itemCount
        this.items.clear()
        this.items.addAll(items)
        if (oldCount < this.itemCount) {
            notifyItemRangeChanged(0, oldCount)
            notifyItemRangeInserted(oldCount, this.itemCount - oldCount)
        } else if (oldCount > this.itemCount) {
            notifyItemRangeChanged(0, this.itemCount)
            notifyItemRangeRemoved(this.itemCount, oldCount - this.itemCount)
        } else {
            notifyItemRangeChanged(0, this.itemCount)
        }
    }

    /**
     * Appends at the end, so the new item's position is the updated count minus one.
     */
    fun addItem(item: CommentContract.DisplayComment) {
        this.items.add(item)
        notifyItemInserted(this.itemCount - 1)
    }
}
