/*
 * Shows a title, a value and a chevron for key-value or multi-select metadata. bind stores the
 * item, and the click listener added by listenClick reads that stored item when the row is tapped,
 * so the callback only ever sees the current item.
 */
package com.tordario.tata.ui.adapter.asset

import android.view.View
import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.model.asset.KeyValueMetaData
import com.tordario.tata.model.asset.MetaData
import com.tordario.tata.model.asset.MultiSelectMetaData
import com.tordario.tata.ui.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.adapter_asset_title_value.view.*

class TitleValueViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_asset_title_value) {

    // Null until the first bind; replaced on every bind as holders are recycled.
    private var metaData: MetaData? = null

    fun bind(metaData: MetaData) {
        this.metaData = metaData
        when (metaData) {
            is KeyValueMetaData -> {
                // listenClick runs at creation, before any bind, and setOnClickListener makes a
                // view clickable. This line turns clicking back off for key-value rows.
                itemView.isClickable = false
                itemView.assetTitle.text = metaData.title
                itemView.assetValue.text = metaData.getValue()
                itemView.assetTitleValueChevron.visibility = View.GONE
            }
            is MultiSelectMetaData -> {
                itemView.isClickable = true
                itemView.assetTitle.text = metaData.title
                itemView.assetValue.text = metaData.valuesText()
                itemView.assetTitleValueChevron.visibility = View.VISIBLE
            }
        }
    }

    // Only multi-select entries react to clicks
    fun listenClick(block: (metaData: MetaData) -> Unit): TitleValueViewHolder {
        // The item is looked up when the tap happens, not when the listener is attached.
        itemView.setOnClickListener {
            metaData?.let {
                if (it is MultiSelectMetaData) {
                    block(it)
                }
            }
        }
        return this
    }
}
