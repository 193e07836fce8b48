/*
 * Feeds a RecyclerView one named row per category once content arrives, and no rows while loading.
 * The state field and the stored category list together decide the row count and view type. Each
 * mutator therefore reads the old count, changes them, then reports the difference to
 * RecyclerView. Category taps reach CategoryListener as a category id.
 */
package com.tordario.tata.ui.adapter.category

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.tordario.tata.contract.category.CategoryContract.DisplayCategory
import com.tordario.tata.ui.adapter.BaseViewHolder

class CategoryAdapter(val categoryListener: CategoryListener) : RecyclerView.Adapter<BaseViewHolder>() {

    private val TYPE_CATEGORY = 1
    private val TYPE_CATEGORY_LOADING = 2

    /**
     * Starts as LOADING, which shows zero rows.
     */
    var state: State = State.LOADING
        private set

    private val categories: ArrayList<DisplayCategory> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_CATEGORY) {
            CategoryViewHolder(parent)
                    .listenClick { categoryId ->
                        categoryListener.onCategoryClicked(categoryId)
                    }
        } else {
            LoadingCategoryViewHolder(parent)
        }
    }

    /**
     * Only category rows read the list; other holders are left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
        if (holder is CategoryViewHolder) {
            holder.bind(categories[position])
        }
    }

    override fun getItemCount(): Int {
        return when (state) {
            State.LOADING -> {
                0
            }
            State.CONTENT -> {
                categories.size
            }
        }
    }

    /**
     * All rows share one type per state, so the position is ignored.
     */
    override fun getItemViewType(position: Int): Int {
        return when (state) {
            State.LOADING -> {
                TYPE_CATEGORY_LOADING
            }
            State.CONTENT -> {
                TYPE_CATEGORY
            }
        }
    }

    /**
     * The old count is read first because getItemCount depends on both the state and the list.
     * Example from LOADING with four categories: the old count is 0 and the new count is 4, so the
     * changed range is empty and four rows are inserted at 0. Going from six categories to four
     * changes rows 0 to 3 and removes two rows from position 4.
     */
    fun setCategories(categories: List<DisplayCategory>) {
        val oldCount = getItemCount()

        this.state = State.CONTENT

        this.categories.clear()
        this.categories.addAll(categories)

        when {
            oldCount < getItemCount() -> {
                notifyItemRangeChanged(0, oldCount)
                notifyItemRangeInserted(oldCount, getItemCount() - oldCount)
            }
            oldCount > getItemCount() -> {
                notifyItemRangeChanged(0, getItemCount())
                notifyItemRangeRemoved(getItemCount(), oldCount - getItemCount())
            }
            else -> {
                notifyItemRangeChanged(0, getItemCount())
            }
        }
    }

    /**
     * Clears the stored categories before switching, so all the old rows go. From four categories,
     * an empty range changes and four rows are removed at 0. Does nothing when already loading.
     */
    fun notifyLoading() {
        when (state) {
            State.LOADING -> {
            }
            State.CONTENT -> {
                val oldCount = getItemCount()

                categories.clear()

                state = State.LOADING

                when {
                    oldCount < getItemCount() -> {
                        notifyItemRangeChanged(0, oldCount)
                        notifyItemRangeInserted(oldCount, getItemCount() - oldCount)
                    }
                    oldCount > getItemCount() -> {
                        notifyItemRangeChanged(0, getItemCount())
                        notifyItemRangeRemoved(getItemCount(), oldCount - getItemCount())
                    }
                    else -> {
                        notifyItemRangeChanged(0, getItemCount())
                    }
                }
            }
        }
    }

    /**
     * Switches to content with the list left by notifyLoading, which is empty, so the count stays
     * 0 and only an empty range is reported. Does nothing in content state.
     */
    fun notifyError() {
        when (state) {
            State.LOADING -> {
                val oldCount = getItemCount()

                state = State.CONTENT

                when {
                    oldCount < getItemCount() -> {
                        notifyItemRangeChanged(0, oldCount)
                        notifyItemRangeInserted(oldCount, getItemCount() - oldCount)
                    }
                    oldCount > getItemCount() -> {
                        notifyItemRangeChanged(0, getItemCount())
                        notifyItemRangeRemoved(getItemCount(), oldCount - getItemCount())
                    }
                    else -> {
                        notifyItemRangeChanged(0, getItemCount())
                    }
                }
            }
            State.CONTENT -> {
            }
        }
    }

    enum class State {
        LOADING, CONTENT
    }
}
