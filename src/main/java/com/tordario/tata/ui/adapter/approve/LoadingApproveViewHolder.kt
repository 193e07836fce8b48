/*
 * Placeholder row that inflates the loading layout; ApproveAdapter never binds it.
 */
package com.tordario.tata.ui.adapter.approve

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder

class LoadingApproveViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_approval_loading)
