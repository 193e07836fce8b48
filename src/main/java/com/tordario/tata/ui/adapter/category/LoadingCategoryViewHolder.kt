/*
 * Placeholder category row using its own layout, with no binding or clicks.
 */
package com.tordario.tata.ui.adapter.category

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder

class LoadingCategoryViewHolder(parent: ViewGroup)
    : BaseViewHolder(parent, R.layout.adapter_category_loading)
