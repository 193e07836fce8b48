/*
 * Answers the category screen's requests from worker singletons and hands each result to the
 * presenter set as output; no state is kept between calls.
 */
package com.tordario.tata.contract.category

import com.tordario.tata.worker.CategoryWorker
import com.tordario.tata.worker.GroupWorker
import com.tordario.tata.worker.WorkerManager

class CategoryInteractor: CategoryContract.Interactor() {

    override fun getBackButton() {
        val groups = GroupWorker.groups
        // Only more than one group selects PREVIOUS: with 2 groups PREVIOUS is shown, and with 0
        // or 1 group LOGOUT is shown.
        if (groups.size > 1) {
            output.presentBackButton(CategoryContract.BackResponse(CategoryContract.BackButton.PREVIOUS))
        } else {
            output.presentBackButton(CategoryContract.BackResponse(CategoryContract.BackButton.LOGOUT))
        }
    }

    override fun getCategories(request: CategoryContract.CategoryRequest) {
        val groupId = request.groupId
        // Results arrive through callbacks, so success goes to presentCategories and failure goes
        // to presentCategoriesError.
        CategoryWorker.fetchCategories(
            groupId,
            { categories ->
                output.presentCategories(CategoryContract.CategoryResponse(categories))
            },
            { errorType ->
                output.presentCategoriesError(errorType)
            }
        )
    }

    override fun logout() {
        WorkerManager.drop()
    }
}
