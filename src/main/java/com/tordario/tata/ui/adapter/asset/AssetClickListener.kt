/*
 * Callback that receives the metadata of a tapped asset row.
 */
package com.tordario.tata.ui.adapter.asset

import com.tordario.tata.model.asset.MetaData

interface AssetClickListener {

    fun onAssetClicked(asset: MetaData)
}
