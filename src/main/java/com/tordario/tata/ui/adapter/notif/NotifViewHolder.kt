/*
 * Row holder that fills one notification row's title, action and date text and toggles its unread
 * marker.
 */
package com.tordario.tata.ui.adapter.notif

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tordario.tata.R
import com.tordario.tata.contract.notif.NotifContract
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.widget.TTextView

/**
 * Notification item definition.
 */
class NotifViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_notif) {

    /**
     * Looks up each view by id on every call; unread true shows the marker, false sets it GONE so
     * it takes no space.
     */
    fun bind(notif: NotifContract.DisplayNotif, unread: Boolean) {
        itemView.findViewById<TTextView>(R.id.notifItemTitle).text = notif.title
        itemView.findViewById<TTextView>(R.id.notifItemAction).text = notif.action
        itemView.findViewById<TTextView>(R.id.notifItemDate).text = notif.date
        itemView.findViewById<ImageView>(R.id.notifUnread).visibility = if (unread) View.VISIBLE else View.GONE
    }
}
