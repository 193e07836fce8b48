/*
 * Declares the types that carry the home screen's cycle. The controller sends an init request to
 * the interactor, which sends back-button and tab responses to the presenter. The presenter turns
 * these into display tabs and back buttons that the controller shows. Enums name the tabs, back
 * icons and item actions, while display items and item sets carry list rows.
 */
package com.tordario.tata.contract.home

import com.tordario.tata.R
import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.SessionModel
import com.tordario.tata.ui.fragment.home.HomeFragment
import com.tordario.tata.ui.fragment.home.HomeItemFragment
import kotlin.reflect.KClass

class HomeContract {

    enum class Tab {
        PROJECT,
        WORK,
        ACTIVITY
    }

    /**
     * Each back button carries the drawable resource id of its icon.
     */
    enum class BackButton(val resId: Int) {
        LOGOUT(R.drawable.logout),
        PREVIOUS(R.drawable.back)
    }

    enum class ItemAction {
        ASSIGN,
        TAKE_OWNERSHIP,
        PREVIEW,
        REVIEW,
        ACCEPT,
        REJECT
    }

    interface Controller: BaseController {
        fun showTab(displayTabs: List<DisplayTab>)
        fun showBackButton(backButton: BackButton)
    }

    data class InitRequest(val session: SessionModel)
    data class BackResponse(val backButton: BackButton)
    data class TabResponse(val tabs: List<Tab>)
    /**
     * Item type defaults to PROJECT, so a tab that does not use it, such as the activity tab, can
     * leave it out.
     */
    data class DisplayTab(
        val title: String,
        val fragmentClass: KClass<out HomeFragment>,
        val itemType: HomeItemFragment.Type = HomeItemFragment.Type.PROJECT)
    data class DisplayItemSet(val hasMore: Boolean, val displayItems: List<DisplayItem>)
    data class DisplayItem(val id: String, val title: String, val workflowId: String,
                      val lastUpdate: String, val imageUrl: String, val url: String, var onUpdate: HomeContract.DisplayItem.UpdateListener? = null) {

        /**
         * Any assignment, even null or the same list, calls onUpdate so a listener can refresh; if
         * no listener is set, nothing is notified.
         */
        var actions: List<ItemAction>? = null
            set(value) {
                field = value
                this.onUpdate?.onUpdate()
            }

        interface UpdateListener {
            fun onUpdate()
        }
    }

    abstract class Presenter: BasePresenter<Controller>() {
        abstract fun presentTab(response: TabResponse)
        abstract fun presentBackButton(response: BackResponse)
    }

    abstract class Interactor: BaseInteractor<Presenter>() {
        abstract fun init(request: InitRequest)
        abstract fun logout()
    }
}
