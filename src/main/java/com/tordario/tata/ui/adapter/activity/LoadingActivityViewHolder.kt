package com.tordario.tata.ui.adapter.activity

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder

/**
 * Placeholder row with no binding, shown while the activity log loads.
 */
class LoadingActivityViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_activity_loading)
