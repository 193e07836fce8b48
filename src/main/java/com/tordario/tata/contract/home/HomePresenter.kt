/*
 * Turns interactor responses into what the home controller shows. Back buttons pass straight
 * through, and tab enums become titled display tabs that name their fragment class.
 */
package com.tordario.tata.contract.home

import com.tordario.tata.R
import com.tordario.tata.ui.fragment.home.HomeActivityFragment
import com.tordario.tata.ui.fragment.home.HomeItemFragment

internal class HomePresenter : HomeContract.Presenter() {

    override fun presentBackButton(response: HomeContract.BackResponse) {
        output.showBackButton(response.backButton)
    }

    override fun presentTab(response: HomeContract.TabResponse) {
        val displayTabs = ArrayList<HomeContract.DisplayTab>()
        // There is one display tab per tab, in response order, so [PROJECT, ACTIVITY] gives the
        // projects list first and then the activity fragment.
        response.tabs.forEach {
            when (it) {
                // PROJECT and WORK share HomeItemFragment and differ only by item type; ACTIVITY
                // uses its own fragment with the default type.
                HomeContract.Tab.PROJECT -> displayTabs.add(HomeContract.DisplayTab(
                    resources.getString(R.string.homeProjectsTitle),
                    HomeItemFragment::class,
                    HomeItemFragment.Type.PROJECT))
                HomeContract.Tab.WORK -> displayTabs.add(HomeContract.DisplayTab(
                    resources.getString(R.string.homeWorkTitle),
                    HomeItemFragment::class,
                    HomeItemFragment.Type.WORK))
                HomeContract.Tab.ACTIVITY -> displayTabs.add(HomeContract.DisplayTab(
                    resources.getString(R.string.homeActivityTitle),
                    HomeActivityFragment::class))
            }
        }
        output.showTab(displayTabs)
    }
}
