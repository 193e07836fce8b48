// Stand-in for ExoPlayer 2.x's PlayerView (com.google.android.exoplayer2.ui), which no registry here
// serves: an inflatable frame (no custom attributes) holding a plain view in place of the video
// surface, and no controller.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val videoSurfaceView: View = View(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var useController = true

    var player: Player? = null

    /**
     * A no-op here; ExoPlayer's hides the playback controls.
     */
    fun hideController() {}
}
