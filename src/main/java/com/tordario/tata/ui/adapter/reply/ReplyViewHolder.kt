/*
 * Binds one reply into the shared comment layout, setting the initials badge, content and info
 * text.
 */
package com.tordario.tata.ui.adapter.reply

import android.view.View
import android.view.ViewGroup

import com.tordario.tata.R
import com.tordario.tata.contract.comment.CommentContract
import com.tordario.tata.ui.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.adapter_comment.view.*

class ReplyViewHolder(parent: ViewGroup)
    : BaseViewHolder(parent, R.layout.adapter_comment) {

    // Keeps the last bound reply.
    private var item: CommentContract.DisplayComment? = null

    fun bind(item: CommentContract.DisplayComment) {
        this.item = item
        itemView.commentInitiales.setBackgroundResource(item.initialesBackground)
        itemView.commentInitiales.text = item.initiales
        itemView.commentContent.text = item.content
        itemView.commentInfos.text = item.infos
        // The reply control is always hidden for rows bound here.
        itemView.commentReply.visibility = View.GONE
    }
}
