/*
 * Provides the row holder shown in the preview list while reviewers are still loading. It inflates
 * the reviewer loading layout and binds no data.
 */
package com.tordario.tata.ui.adapter.preview

import android.view.ViewGroup

import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder

class PreviewLoadingReviewerViewHolder(parent: ViewGroup)
    : BaseViewHolder(parent, R.layout.adapter_reviewer_loading)
