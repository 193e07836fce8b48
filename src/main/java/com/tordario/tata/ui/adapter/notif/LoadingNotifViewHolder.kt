package com.tordario.tata.ui.adapter.notif

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder

/**
 * Notif item view holder for when we are loading.
 */
class LoadingNotifViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.adapter_notif_loading)
