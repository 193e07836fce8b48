/*
 * Turns interactor responses into display items for the view and keeps its own list of what has
 * been shown. A START response replaces that list and MORE appends to it, while the view receives
 * only the new page. presentUpdatedItem changes the actions of a held display item in place and
 * calls no output method. Any error response goes to the view as an error and leaves the list
 * unchanged.
 */
package com.tordario.tata.contract.home.item

import com.tordario.tata.R
import com.tordario.tata.contract.home.HomeContract
import com.tordario.tata.model.ItemModel
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain
import com.tordario.tata.tools.error.ErrorType

class HomeItemPresenter : HomeItemContract.Presenter() {

    /**
     * Searched by presentUpdatedItem to find the display item for an id.
     */
    private val displayItems = arrayListOf<HomeContract.DisplayItem>()

    override fun presentItems(response: HomeItemContract.ItemResponse) {

        val itemModels = response.items
        val displayItems = itemModels.map { toDisplay(it) }
        val hasMore = response.hasMore
        val origin = response.origin
        val error = response.error

        // Returns before the list or view change, so earlier items stay.
        if (error != null) {
            output.showError(DisplayError.build(ErrorDomain.PROJECTS, error))
            return
        }

        when (origin) {
            HomeItemContract.Origin.START -> {
                this.displayItems.clear()
                this.displayItems.addAll(displayItems)
                output.showItems(HomeContract.DisplayItemSet(hasMore, displayItems))
            }
            HomeItemContract.Origin.MORE -> {
                // Appends to the held list but passes only this page to showMoreItems.
                this.displayItems.addAll(displayItems)
                output.showMoreItems(HomeContract.DisplayItemSet(hasMore, displayItems))
            }
        }
    }

    override fun presentUpdatedItem(response: HomeItemContract.UpdatedItemResponse) {
        val itemModel = response.item
        val actions = response.actions
        // Unknown ids are ignored; null actions, as sent by takeOwnership, clear the item's
        // actions.
        displayItems.firstOrNull { it.id == itemModel.id }?.let {
            it.actions = actions
        }
    }

    override fun presentTakeOwnershipError(error: ErrorType) {
        output.showError(DisplayError.build(ErrorDomain.TAKE_OWNERSHIP, error))
    }

    private fun toDisplay(model: ItemModel): HomeContract.DisplayItem {
        // lastUpdate is the itemLastUpdate string resource filled with the date DateUtils formats.
        return HomeContract.DisplayItem(id = model.id, title = model.name, imageUrl = model.imageUrl,
                url = model.firstAvailableURL(), workflowId = model.currentWorkflow.id,
                lastUpdate = resources.getString(R.string.itemLastUpdate, DateUtils.getCommonDate(model.lastModification)))
    }

}
