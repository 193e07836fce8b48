/*
 * Fills one adapter_comment row from a DisplayComment: initials, info line, content with an
 * optional coloured timecode prefix, and a reply label. The bound comment is kept in a field. The
 * listeners are attached once through listenClick and listenReplyClick, and at tap time they read
 * whichever comment is currently bound. Both listen methods return the holder so they can be
 * chained at creation.
 */
package com.tordario.tata.ui.adapter.preview

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.contract.player.PlayerContract
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.widget.TTextView

class PreviewCommentViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_comment) {

    /**
     * This stays null until the first bind, and the listeners do nothing before then.
     */
    private var displayComment: PlayerContract.DisplayComment? = null


    fun bind(displayComment: PlayerContract.DisplayComment) {
        this.displayComment = displayComment

        val initiales = itemView.findViewById<TTextView>(R.id.commentInitiales)
        initiales.text = displayComment.initiales

        val infos = itemView.findViewById<TTextView>(R.id.commentInfos)
        infos.text = displayComment.infos

        // Clickability follows only the single timecode, not timecodeIn.
        itemView.isClickable = displayComment.timecode != null
        if (displayComment.displayTimeCode != null){
            // The +3 covers the " - " separator. For example, an 11-character timecode colours
            // characters 0 to 13, which is the timecode plus the separator.
            val length = displayComment.displayTimeCode!!.length + 3
            val span = SpannableString(displayComment.displayTimeCode + " - " + displayComment.content)
            span.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimaryLight)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val content = itemView.findViewById<TTextView>(R.id.commentContent)
            content.text = span
        } else {
            val content = itemView.findViewById<TTextView>(R.id.commentContent)
            content.text = displayComment.content
        }


        // The count is passed both to select the plural form and as its format argument; a zero
        // count shows the plain reply label.
        if (displayComment.replyCount > 0) {
            val replyText =
                resources.getQuantityString(R.plurals.commentReplies, displayComment.replyCount, displayComment.replyCount)
            val reply = itemView.findViewById<TTextView>(R.id.commentReply)
            reply.text = replyText

        } else {

            val reply = itemView.findViewById<TTextView>(R.id.commentReply)
            reply.text = resources.getString(R.string.commentReply)
        }

    }


    fun listenClick(block: (Double, Double?) -> Unit): PreviewCommentViewHolder {
        itemView.setOnClickListener {
            // A ranged comment sends both its in and out values. Otherwise the single timecode is
            // sent with a null out, and a comment with neither sends nothing.
            if (displayComment?.timecodeIn != null) {
                block(displayComment?.timecodeIn!!, displayComment?.timecodeOut)
            } else {
                displayComment?.timecode?.let {
                    block(it, null)
                }

            }

        }
        return this
    }

    fun listenReplyClick(block: (String) -> Unit): PreviewCommentViewHolder {
        // Only the reply view is wired here, and it sends the bound comment's id.
        itemView.findViewById<TTextView>(R.id.commentReply).setOnClickListener {
            displayComment?.let {
                block(it.id)
            }
        }
        return this
    }
}
