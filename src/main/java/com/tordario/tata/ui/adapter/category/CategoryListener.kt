/*
 * Receives the id of a tapped category row from CategoryAdapter.
 */
package com.tordario.tata.ui.adapter.category

interface CategoryListener {
    fun onCategoryClicked(categoryId: String)
}
