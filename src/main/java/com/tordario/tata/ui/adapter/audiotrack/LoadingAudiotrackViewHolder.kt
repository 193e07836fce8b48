/*
 * Placeholder track row using its own layout, with no binding or click handling.
 */
package com.tordario.tata.ui.adapter.audiotrack

import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.ui.adapter.BaseViewHolder

class LoadingAudiotrackViewHolder(parent: ViewGroup)
    : BaseViewHolder(parent, R.layout.adapter_audiotrack_loading)
