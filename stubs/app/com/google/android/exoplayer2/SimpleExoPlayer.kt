// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2), which no registry here serves. It
// decodes nothing; it only drives the listener the way the real player does, so the caller's code runs.
package com.google.android.exoplayer2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import kotlin.math.min

object ExoPlayerFactory {
    /**
     * Both arguments are ignored here. The real factory builds the player with the given track
     * selector.
     */
    fun newSimpleInstance(context: Context?, trackSelector: MappingTrackSelector?): SimpleExoPlayer = SimpleExoPlayer()
}

/**
 * prepare() opens the media source on a background thread (see MediaSource.loadDurationMs), then,
 * on the looper of the thread that made the player, either reports STATE_READY with the duration
 * the source states (C.TIME_UNSET when it states none), or goes back to STATE_IDLE and reports
 * onPlayerError. While ready with playWhenReady set, the position runs with
 * SystemClock.elapsedRealtime() times the speed, up to the duration.
 */
class SimpleExoPlayer internal constructor() : Player {

    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val listeners = ArrayList<Player.EventListener>()
    private var mediaSource: MediaSource? = null
    private var playbackState = Player.STATE_IDLE
    private var durationMs = C.TIME_UNSET
    private var positionMs = 0L
    // SystemClock.elapsedRealtime() when positionMs was taken
    private var positionTime = 0L

    var playWhenReady = false
        set(value) {
            rebase()
            val changed = field != value
            field = value
            if (changed) notifyState()
        }

    var playbackParameters = PlaybackParameters(1f, 1f)
        set(value) {
            rebase()
            field = value
        }

    val currentPosition: Long
        get() {
            if (!playWhenReady || playbackState != Player.STATE_READY) return positionMs
            val position = positionMs + ((SystemClock.elapsedRealtime() - positionTime) * playbackParameters.speed).toLong()
            // At the duration the position stops but the state stays READY; the real player
            // reports STATE_ENDED.
            return if (durationMs == C.TIME_UNSET) position else min(position, durationMs)
        }

    fun getDuration(): Long = durationMs

    fun addListener(listener: Player.EventListener) {
        listeners.add(listener)
    }

    fun prepare(mediaSource: MediaSource) {
        setState(Player.STATE_BUFFERING)
        this.mediaSource = mediaSource
        durationMs = C.TIME_UNSET
        positionMs = 0L
        val thread = Thread {
            val result: Any = try {
                mediaSource.loadDurationMs()
            } catch (e: Exception) {
                ExoPlaybackException(e)
            }
            handler.post {
                // A later prepare, stop or release drops this answer
                if (this.mediaSource === mediaSource) {
                    if (result is ExoPlaybackException) {
                        this.mediaSource = null
                        setState(Player.STATE_IDLE)
                        listeners.forEach { it.onPlayerError(result) }
                    } else {
                        durationMs = result as Long
                        setState(Player.STATE_READY)
                    }
                }
            }
        }
        thread.isDaemon = true
        thread.start()
    }

    fun seekTo(positionMs: Long) {
        this.positionMs = positionMs
        positionTime = SystemClock.elapsedRealtime()
    }

    fun stop() {
        mediaSource = null
        setState(Player.STATE_IDLE)
    }

    fun release() {
        stop()
        listeners.clear()
    }

    private fun setState(state: Int) {
        rebase()
        if (state != playbackState) {
            playbackState = state
            notifyState()
        }
    }

    private fun rebase() {
        positionMs = currentPosition
        positionTime = SystemClock.elapsedRealtime()
    }

    private fun notifyState() {
        listeners.forEach { it.onPlayerStateChanged(playWhenReady, playbackState) }
    }
}
