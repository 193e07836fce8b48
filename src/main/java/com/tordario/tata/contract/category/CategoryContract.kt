/*
 * Declares the three roles of the category screen and the data passed between them. The controller
 * shows a back button, a list of categories or an error. The interactor takes requests and reports
 * to a Presenter. The presenter, typed on Controller, receives responses and errors. Requests
 * carry a group id, responses carry CategoryModel lists, and DisplayCategory keeps only an id and
 * a name for display.
 */
package com.tordario.tata.contract.category

import com.tordario.tata.R
import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.CategoryModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType

class CategoryContract {

    // CONTROLLER
    interface Controller: BaseController {
        fun showBackButton(backButton: BackButton)

        fun showCategories(displayCategories: List<DisplayCategory>)

        fun showCategoriesError(displayError: DisplayError)
    }

    // INTERACTOR
    abstract class Interactor: BaseInteractor<Presenter>() {
        abstract fun getBackButton()

        abstract fun getCategories(request: CategoryRequest)

        abstract fun logout()
    }

    // PRESENTER
    abstract class Presenter: BasePresenter<Controller>() {
        abstract fun presentBackButton(response: BackResponse)

        abstract fun presentCategories(response: CategoryResponse)

        abstract fun presentCategoriesError(error: ErrorType)
    }

    // DATA
    data class BackResponse(
        val backButton: BackButton
    )

    data class CategoryRequest(
        val groupId: String
    )

    data class CategoryResponse(
        val categories: List<CategoryModel>
    )

    data class DisplayCategory(
        val id: String,
        val name: String
    )

    /**
     * Each constant carries a drawable resource id, so the icon to show comes straight from the
     * chosen value.
     */
    enum class BackButton(val resId: Int) {
        LOGOUT(R.drawable.logout),
        PREVIOUS(R.drawable.back)
    }
}
