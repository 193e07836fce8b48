/*
 * Shows one category's name in a row and reports taps with that category's id.
 */
package com.tordario.tata.ui.adapter.category

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.contract.category.CategoryContract.DisplayCategory
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.widget.TTextView

class CategoryViewHolder(parent: ViewGroup)
    : BaseViewHolder(parent, R.layout.adapter_category) {

    private var displayCategory: DisplayCategory? = null

    fun bind(displayCategory: DisplayCategory) {
        this.displayCategory = displayCategory

        itemView.findViewById<TTextView>(R.id.categoryName).text = displayCategory.name
    }

    /**
     * The listener reads the last bound category at tap time, so a recycled row reports its
     * current id; taps before any bind are ignored.
     */
    fun listenClick(block: (categoryId: String) -> Unit): CategoryViewHolder {
        this.itemView.setOnClickListener {
            displayCategory?.let {
                block(it.id)
            }
        }
        return this
    }

}
