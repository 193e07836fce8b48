/*
 * Row holder for the loading placeholder; it only inflates adapter_item_loading and binds nothing.
 */
package com.tordario.tata.ui.adapter.home.item

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder

class LoadingItemViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, R.layout.adapter_item_loading) {
}
