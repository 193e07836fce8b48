/*
 * Holds one collapsible list section: a title, an optional tag, open and loading flags, and its
 * items.
 */
package com.tordario.tata.ui.adapter.section

abstract class Section<out I>(val title: String = "") {

    var tag: Any? = null
    var isOpen: Boolean = true
    var isLoading: Boolean = true

    private val items = ArrayList<I>()

    /**
     * The variance annotation lets the covariant type parameter appear as an input here.
     */
    fun setItems(items: List<@UnsafeVariance I>) {
        isLoading = false
        this.items.clear()
        this.items.addAll(items)
    }

    fun addItems(items: List<@UnsafeVariance I>) {
        isLoading = false
        this.items.addAll(items)
    }

    fun getItem(position: Int) = items[position]

    /**
     * An open section reports one placeholder row while loading, otherwise its item count, and
     * reports zero when closed. For example, open and loading gives 1, and open with 4 loaded
     * items gives 4.
     */
    open fun getItemCount() = if (isOpen) { if (!isLoading) items.size else 1 } else { 0 }
}
