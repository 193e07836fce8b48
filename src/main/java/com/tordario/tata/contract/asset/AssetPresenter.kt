/*
 * Merges an item's business and technical metadata into one list for the controller, then sets the
 * comment button.
 */
package com.tordario.tata.contract.asset

import com.tordario.tata.model.asset.MetaData
import com.tordario.tata.model.asset.MetaDataParser

class AssetPresenter : AssetContract.Presenter() {

  override fun presentItemResponse(response: AssetContract.ItemResponse) {
    val item = response.item
    val canComment = response.canComment

    val assets = ArrayList<MetaData>()
        .apply {
          // A null item feeds empty text to both parses; business entries come before technical
          // ones.
          addAll(MetaDataParser.parse(item?.businessMetaData ?: ""))
          addAll(MetaDataParser.parse(item?.technicalsMetaData ?: ""))
        }
    output.showAssets(assets)
    output.showCommentButton(canComment)
  }
}
