package com.tordario.tata.ui.adapter.assign

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder

/**
 * Placeholder row holder that only inflates the loading layout and binds no data.
 */
class LoadingAssignViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_assign_loading)
