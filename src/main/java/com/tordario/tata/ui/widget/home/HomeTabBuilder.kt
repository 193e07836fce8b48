/*
 * Wraps a `TabLayout` tab around an inflated custom view. `createTab` inflates the view and makes
 * the tab, `setTitle` writes into that view and returns the builder for chaining, and `build`
 * returns the tab.
 */
package com.tordario.tata.ui.widget.home

import android.support.design.widget.TabLayout
import android.view.LayoutInflater
import android.view.View
import com.tordario.tata.R
import com.tordario.tata.ui.widget.TTextView

class HomeTabBuilder private constructor (tabLayout : TabLayout) {
    /**
     * The view is inflated with no parent, and the tab adopts it as its custom view.
     */
    private val view: View = LayoutInflater.from(tabLayout.context).inflate(R.layout.widget_home_tab, null, false)
    private val tab = tabLayout.newTab().setCustomView(view)
    companion object {
        fun createTab(tabLayout: TabLayout) = HomeTabBuilder(tabLayout)
    }
    fun setTitle(title: String) : HomeTabBuilder {
        val titleView = view.findViewById<TTextView>(R.id.homeTabTitle)
        titleView.text = title
        return this
    }
    fun build() = tab
}
