/*
 * Shows one asset metadata row. bind sets the value text, chevron and clickability according to
 * the metadata kind, and stores the item so that the listener from listenClick can hand it to the
 * callback on tap. Key-value rows show no chevron and are never forwarded, while multi-select and
 * group rows are.
 */
package com.tordario.tata.ui.adapter.asset

import android.view.View
import android.view.ViewGroup

import com.tordario.tata.R
import com.tordario.tata.model.asset.GroupMetaData
import com.tordario.tata.model.asset.KeyValueMetaData
import com.tordario.tata.model.asset.MetaData
import com.tordario.tata.model.asset.MultiSelectMetaData
import com.tordario.tata.ui.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.adapter_asset_value.view.*

class ValueAssetViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_asset_value) {

    // This is the last bound item, read at tap time. It is null until bind runs, so taps before
    // that do nothing.
    private var metaData: MetaData? = null

    fun bind(metaData: MetaData) {
        this.metaData = metaData
        // Any other MetaData subtype changes nothing here, so the recycled view keeps the values
        // from its previous bind.
        when (metaData) {
            is KeyValueMetaData -> {
                itemView.isClickable = false
                itemView.assetValue.text = metaData.getValue()
                itemView.assetValueChevron.visibility = View.GONE
            }
            is MultiSelectMetaData -> {
                itemView.isClickable = true
                itemView.assetValue.text = metaData.valuesText()
                itemView.assetValueChevron.visibility = View.VISIBLE

            }
            is GroupMetaData -> {
                itemView.isClickable = true
                itemView.assetValue.text = metaData.title
                itemView.assetValueChevron.visibility = View.VISIBLE
            }
        }
    }

    // Returns this so the call can be chained onto construction.
    fun listenClick(block: (MetaData) -> Unit): ValueAssetViewHolder {
        itemView.setOnClickListener {
            metaData?.let { metaData ->
                when (metaData) {
                    is MultiSelectMetaData, is GroupMetaData -> block.invoke(metaData)
                }
            }
        }
        return this
    }

}
