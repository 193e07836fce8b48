/*
 * Turns each display tab whose fragment class is HomeItemFragment or HomeActivityFragment into a
 * page fragment and serves those fragments, with the tab titles, to a view pager. setTabs rebuilds
 * both lists and notifies the pager, so it must run before pages are shown.
 */
package com.tordario.tata.ui.adapter.home

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter

import com.tordario.tata.contract.home.HomeContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.ui.activity.BaseActivity
import com.tordario.tata.ui.fragment.home.HomeActivityFragment
import com.tordario.tata.ui.fragment.home.HomeFragment
import com.tordario.tata.ui.fragment.home.HomeItemFragment

class HomePagerAdapter(activity: BaseActivity) : FragmentPagerAdapter(activity.supportFragmentManager) {

    /**
     * Read only when setTabs creates fragments, so a new session reaches pages only after setTabs
     * runs again.
     */
    var session = SessionModel()

    private val tabs = ArrayList<HomeContract.DisplayTab>()
    private val fragments = ArrayList<HomeFragment>()

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount() = fragments.size

    fun setTabs(tabs: List<HomeContract.DisplayTab>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)

        fragments.clear()
        tabs.forEach {
            when {
                it.fragmentClass == HomeItemFragment::class ->
                    fragments.add(HomeItemFragment.instantiate(it.itemType, session))
                it.fragmentClass == HomeActivityFragment::class ->
                    fragments.add(HomeActivityFragment.instantiate(session))
            }
        }

        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].title

    /**
     * Lets the page at this position react to being selected, through its onSelect.
     */
    fun onSelected(position: Int) {
        fragments[position].onSelect()
    }

}
