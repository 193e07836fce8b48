// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2), which no registry here serves: the
// Player interface, its listener and the few constants and types PlayerFragment uses.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

interface Player {

    interface EventListener {
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

        fun onPlayerError(error: ExoPlaybackException?) {}

        fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}
    }

    abstract class DefaultEventListener : EventListener

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
    }
}

object C {
    /**
     * A duration that is not known.
     */
    const val TIME_UNSET = Long.MIN_VALUE + 1
    const val TRACK_TYPE_AUDIO = 1
}

class PlaybackParameters(val speed: Float, val pitch: Float)

/**
 * Reported to Player.EventListener.onPlayerError when a prepared source cannot be opened or read.
 */
class ExoPlaybackException internal constructor(cause: Exception) : Exception(cause)
