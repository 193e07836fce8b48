/*
 * Loads items page by page through ItemWorker, keeps every loaded item in one list and hands each
 * page to the output, then works out each item's available actions through getDetails. A page
 * request records its query, and its callbacks drop results whose query has since been replaced.
 * An unauthorized failure refreshes the token and repeats the same request. takeOwnership clears
 * an item's actions, assigns it through AssignWorker, reloads its workflow and then reruns
 * getDetails to present the new actions.
 */
package com.tordario.tata.contract.home.item

import com.tordario.tata.contract.home.HomeContract
import com.tordario.tata.model.ItemModel
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.ui.fragment.home.HomeItemFragment
import com.tordario.tata.worker.AuthWorker
import com.tordario.tata.worker.AssignWorker
import com.tordario.tata.worker.ItemWorker

class HomeItemInteractor : HomeItemContract.Interactor() {

    /**
     * Holds the items of every loaded page, emptied on START; getDetails and takeOwnership look
     * items up here by id.
     */
    private val items = arrayListOf<ItemModel>()
    private var page = 1
    /**
     * Latest query asked for; callbacks compare their own captured query against it to detect
     * stale responses.
     */
    private var query = ""

    override fun getItems(request: HomeItemContract.ItemRequest) {

        val query = request.query
        val sessionModel = request.session
        val origin = request.origin
        val type = request.type

        this.query = query

        // START restarts at page 1 with an empty list; MORE asks for the next page, e.g. page 2
        // becomes 3.
        page = when (origin) {
            HomeItemContract.Origin.START -> {
                items.clear()
                1
            }
            HomeItemContract.Origin.MORE -> page + 1
        }

        ItemWorker.fetchItems(page = page, query = query, groupId = sessionModel.groupId,
                categoryId = sessionModel.categoryId, includeNotAssigned = type == HomeItemFragment.Type.PROJECT,
                onSuccess = { itemModels, hasMore ->
                    if (this@HomeItemInteractor.query == query) {
                        // Kept only if no newer query arrived meanwhile, e.g. a response for "ab"
                        // that comes back after "abc" was requested is dropped.
                        items.addAll(itemModels)
                        output.presentItems(HomeItemContract.ItemResponse(itemModels, hasMore, origin = origin))
                        itemModels.forEach {
                            // Runs after presentItems so the presenter already holds the display
                            // items whose actions get filled in.
                            getDetails(type, it.id)
                        }
                    }
                }, onFailure = { errorType ->
            if (errorType == ErrorType.UNAUTHORIZED) {
                // The refresh failure is reported whatever the current query is.
                AuthWorker.refreshToken(onSuccess = {
                    // getItems moves a MORE request on by one page, so step back to retry the
                    // same page.
                    page--
                    getItems(request)
                }, onFailure = {
                    output.presentItems(HomeItemContract.ItemResponse(error = errorType, origin = origin))
                })
            } else {
                // Other failures are shown only for the current query.
                if (this@HomeItemInteractor.query == query) {
                    output.presentItems(HomeItemContract.ItemResponse(error = errorType, origin = origin))
                }
            }
        })
    }

    fun getDetails(type: HomeItemFragment.Type, itemId: String) {
        // An id not in the list does nothing.
        items.firstOrNull { it.id == itemId }?.let { itemModel ->
            val itemActions = mutableListOf<HomeContract.ItemAction>()
            ItemWorker.updateItem(itemModel)
            if (itemModel.currentWorkflow.hasAction(HomeContract.ItemAction.ASSIGN)) {
                itemActions.add(HomeContract.ItemAction.ASSIGN)
            }
            if (itemModel.currentWorkflow.hasAction(HomeContract.ItemAction.REVIEW)) {
                itemActions.add(HomeContract.ItemAction.REVIEW)
            }
            if (itemModel.currentWorkflow.hasAction(HomeContract.ItemAction.TAKE_OWNERSHIP)) {
                itemActions.add(HomeContract.ItemAction.TAKE_OWNERSHIP)
            }
            // PREVIEW goes with taking ownership when reviewing is not possible, e.g. a workflow
            // with only TAKE_OWNERSHIP yields [TAKE_OWNERSHIP, PREVIEW].
            if (!itemModel.currentWorkflow.hasAction(HomeContract.ItemAction.REVIEW) &&
                    itemModel.currentWorkflow.hasAction(HomeContract.ItemAction.TAKE_OWNERSHIP)) {
                itemActions.add(HomeContract.ItemAction.PREVIEW)
            }
            output.presentUpdatedItem(HomeItemContract.UpdatedItemResponse(itemModel, itemActions))
        }
    }

    override fun takeOwnership(request: HomeItemContract.TakeOwnershipRequest) {
        val sessionModel = request.session
        val itemId = request.itemId
        // first throws if the item is not loaded.
        val itemModel = items.first { it.id == itemId }
        // Presents null actions so the item shows none while the request runs.
        output.presentUpdatedItem(HomeItemContract.UpdatedItemResponse(itemModel, null))
        if (itemModel.currentWorkflow.hasAction(HomeContract.ItemAction.TAKE_OWNERSHIP)) {
            val url = itemModel.currentWorkflow.getActionUrl(HomeContract.ItemAction.TAKE_OWNERSHIP)

            AssignWorker.updateAssignation(currentGroupId = sessionModel.groupId, assignTo = null, actionUrl = url!!, onSuccess = {
                ItemWorker.fetchCurrentWorkflow(itemId = itemId, groupId = sessionModel.groupId, onSuccess = {
                    itemModel.currentWorkflow = it
                    getDetails(HomeItemFragment.Type.PROJECT, itemId)
                }, onFailure = {
                    output.presentTakeOwnershipError(it)
                })
            }, onFailure = {
                output.presentTakeOwnershipError(it)
            })
        } else {
            // The actions cleared above are not restored on this path.
            output.presentTakeOwnershipError(ErrorType.DEFAULT)
        }
    }
}
