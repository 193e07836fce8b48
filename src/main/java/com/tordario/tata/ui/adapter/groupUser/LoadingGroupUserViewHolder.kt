/*
 * Holder for a placeholder row that only inflates its layout; the adapter never binds it.
 */
package com.tordario.tata.ui.adapter.groupUser

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder

class LoadingGroupUserViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_group_user_loading)
