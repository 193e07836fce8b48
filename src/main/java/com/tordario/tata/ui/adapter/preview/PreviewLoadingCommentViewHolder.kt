/*
 * Provides the row holder shown in the preview list while comments are still loading. It inflates
 * the comment loading layout and needs no binding.
 */
package com.tordario.tata.ui.adapter.preview

import android.view.ViewGroup

import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder

class PreviewLoadingCommentViewHolder(parent: ViewGroup)
    : BaseViewHolder(parent, R.layout.adapter_comment_loading)
