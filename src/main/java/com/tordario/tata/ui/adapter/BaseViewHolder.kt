package com.tordario.tata.ui.adapter

import android.content.res.Resources
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Row holder that inflates its own layout into the list it belongs to.
 */
open class BaseViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    /**
     * This gives the row's resources, taken from its inflated view.
     */
    val resources: Resources
        get() = itemView.resources
}
