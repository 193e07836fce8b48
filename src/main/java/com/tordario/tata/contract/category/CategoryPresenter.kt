/*
 * Turns category responses into calls on the inherited output: the back button passes through
 * unchanged, each category becomes a DisplayCategory of its id and name, and an ErrorType is
 * wrapped by DisplayError.build under ErrorDomain.CATEGORIES.
 */
package com.tordario.tata.contract.category

import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain
import com.tordario.tata.tools.error.ErrorType

class CategoryPresenter : CategoryContract.Presenter() {

    override fun presentBackButton(response: CategoryContract.BackResponse) {
        output.showBackButton(response.backButton)
    }

    override fun presentCategories(response: CategoryContract.CategoryResponse) {
        output.showCategories(response.categories.map { CategoryContract.DisplayCategory(it.id, it.name) })
    }

    override fun presentCategoriesError(error: ErrorType) {
        output.showCategoriesError(DisplayError.build(ErrorDomain.CATEGORIES, error))
    }
}
