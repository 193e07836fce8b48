/*
 * Binds one selectable option row, showing its title and a check mark only when it is selected.
 */
package com.tordario.tata.ui.adapter.assetDetails

import android.view.View
import android.view.ViewGroup

import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.adapter.assetDetails.section.SelectAssetDetailsSection
import kotlinx.android.synthetic.main.adapter_asset_details_select.view.*

class SelectAssetViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_asset_details_select) {

    fun bind(asset: SelectAssetDetailsSection.SelectAsset) {
        itemView.assetSelectName.text = asset.title
        // GONE instead of INVISIBLE, so the mark takes no layout space when the row is unselected.
        itemView.assetSelectCheck.visibility = if (asset.isSelected) View.VISIBLE else View.GONE
    }
}
