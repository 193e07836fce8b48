/*
 * A white-themed tab layout that replaces every tab added through the overridden `addTab` with a
 * custom-view tab. Each constructor applies the same text colours, indicator colour and indicator
 * height after `super` runs. Only the incoming tab's text survives the replacement.
 */
package com.tordario.tata.ui.widget.home

import android.content.Context
import android.support.design.widget.TabLayout
import android.util.AttributeSet
import com.tordario.tata.R

class HomeTabLayout : TabLayout {

    constructor(context: Context) : super(context) {
        // Unselected tabs use `whiteAlpha` and the selected tab uses plain white.
        this.setTabTextColors(resources.getColor(R.color.whiteAlpha), resources.getColor(R.color.white))
        this.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
        this.setSelectedTabIndicatorHeight(resources.getDimensionPixelSize(R.dimen.marginSmall))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.setTabTextColors(resources.getColor(R.color.whiteAlpha), resources.getColor(R.color.white))
        this.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
        this.setSelectedTabIndicatorHeight(resources.getDimensionPixelSize(R.dimen.marginSmall))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.setTabTextColors(resources.getColor(R.color.whiteAlpha), resources.getColor(R.color.white))
        this.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
        this.setSelectedTabIndicatorHeight(resources.getDimensionPixelSize(R.dimen.marginSmall))
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        // Only the passed tab's text is copied, with null text giving an empty title, and its
        // icon, tag or own custom view are not carried over.
        super.addTab(HomeTabBuilder.createTab(this).setTitle(tab.text?.toString() ?: "").build(), position, setSelected)
    }
}
