/*
 * Declares the stages of the home item screen and the data passed between them. A request goes to
 * an Interactor, whose results reach a Presenter, which turns them into display item sets or
 * errors for a Controller. Origin appears in both ItemRequest and ItemResponse, so it travels from
 * request to result.
 */
package com.tordario.tata.contract.home.item

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.contract.home.HomeContract
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.ui.fragment.home.HomeItemFragment

class HomeItemContract {

    /**
     * Typed on Presenter, the stage it reports to.
     */
    abstract class Interactor : BaseInteractor<Presenter>() {
        abstract fun getItems(request: ItemRequest)
        abstract fun takeOwnership(request: TakeOwnershipRequest)
    }

    abstract class Presenter : BasePresenter<Controller>() {
        abstract fun presentItems(response: ItemResponse)
        abstract fun presentUpdatedItem(response: UpdatedItemResponse)
        abstract fun presentTakeOwnershipError(error: ErrorType)
    }

    interface Controller : BaseController {
        fun showItems(displayItemSet: HomeContract.DisplayItemSet)
        fun showMoreItems(displayItemSet: HomeContract.DisplayItemSet)
        fun showError(displayError: DisplayError)
    }

    /** Data Model **/

    enum class Origin {
        START, MORE
    }

    data class ItemRequest(val query: String,
                           val session: SessionModel,
                           val origin: Origin,
                           val type: HomeItemFragment.Type)

    /**
     * Defaults give an empty list, no further items and no error, so only origin must be supplied.
     */
    data class ItemResponse(val items: List<ItemModel> = listOf(),
                            val hasMore: Boolean = false,
                            val error: ErrorType? = null,
                            val origin: Origin)

    data class TakeOwnershipRequest(val session: SessionModel,
                                    val itemId: String)

    /**
     * Actions may be null, which is distinct from an empty list.
     */
    data class UpdatedItemResponse(val item: ItemModel,
                                   val actions: List<HomeContract.ItemAction>?)
}
