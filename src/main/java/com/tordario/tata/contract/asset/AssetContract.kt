/*
 * Declares the asset screen's contract: the controller shows metadata and the comment button, the
 * interactor loads an item from a session request, and the presenter turns the item response into
 * controller calls.
 */
package com.tordario.tata.contract.asset

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.model.asset.MetaData

class AssetContract {

  interface Controller : BaseController {

    fun showAssets(assets: List<MetaData>)

    fun showCommentButton(show: Boolean)

  }

  abstract class Interactor : BaseInteractor<Presenter>() {

    abstract fun getItem(request: ItemRequest)

  }

  abstract class Presenter : BasePresenter<Controller>() {

    abstract fun presentItemResponse(response: ItemResponse)

  }

  data class ItemRequest(val session: SessionModel)

  /**
   * item may be null; the presenter then parses empty text.
   */
  data class ItemResponse(val canComment: Boolean, val item: ItemModel?)

}
