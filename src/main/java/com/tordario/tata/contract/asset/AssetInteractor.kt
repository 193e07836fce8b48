/*
 * Looks up the item by the session's itemId through ItemWorker and hands it to the presenter with
 * canComment always false.
 */
package com.tordario.tata.contract.asset

import com.tordario.tata.worker.ItemWorker

class AssetInteractor : AssetContract.Interactor() {

  override fun getItem(request: AssetContract.ItemRequest) {
    val session = request.session
    val item = ItemWorker.getItem(session.itemId)

    output.presentItemResponse(
        AssetContract.ItemResponse(
            false,
            item
        )
    )
  }

}
