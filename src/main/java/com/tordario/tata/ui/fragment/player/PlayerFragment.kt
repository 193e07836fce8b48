/*
 * Plays one video item in ExoPlayer with frame-accurate stepping, a speed toggle, an in/out frame
 * range, a fading control overlay and timestamp conversions for comments. setDataSource stores the
 * item and its frame rate, and onViewCreated builds the player and calls start, which prepares the
 * first stream URL from the hls, dash or standard lists; a player error calls start again with
 * what remains. The first READY state runs onPrepared, which moves the state from LOADING to
 * PAUSE. While playing, a Handler samples the player position once per frame and snaps it to a
 * frame start. Times are in milliseconds, and the item's startTimeOffset is in seconds.
 */
package com.tordario.tata.ui.fragment.player

import android.animation.Animator
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.tordario.tata.R
import com.tordario.tata.contract.player.PlayerContract.DisplayItem
import com.tordario.tata.tools.Constants
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.ui.fragment.BaseFragment
import com.tordario.tata.ui.widget.TSeekBar
import com.tordario.tata.ui.widget.TTextView
import kotlin.math.min

/**
 * Registers itself as the seek bar listener and as the one click listener for every control, so
 * onClick chooses its branch by comparing the clicked view's identity with each control.
 */
class PlayerFragment : BaseFragment(), SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * LOADING lasts until onPrepared; after that, play and pause move only between PLAY and PAUSE,
     * and the play button ignores clicks while LOADING.
     */
    enum class State {
        LOADING,
        PLAY,
        PAUSE
    }

    /**
     * The share and comment buttons only forward to this listener, and nothing happens while it is
     * null.
     */
    interface OnExtraButtonClickListener {
        fun onCommentButtonClicked()
        fun onShareButtonClicked()
    }

    /**
     * Empty defaults let each anonymous overlay listener override only the one callback it needs.
     */
    interface OverlayAnimationListener : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationEnd(animation: Animator?) {}
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}
    }


    private var currentSource = "dash"
    /**
     * The URL most recently handed to preparePlay, logged when the player reports an error.
     */
    private var currentUrl = ""
    private var adaptiveTrackSelectionFactory: TrackSelection.Factory? = null
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Only touched in onDestroy, which cancels it if it is set and not already cancelled.
     */
    private var prepareTask: AsyncTask<Any, Any, Any>? = null
    /**
     * The same meter is passed to the adaptive track selection factory and to each data source
     * factory, so both share its bandwidth samples.
     */
    val bandwidthMeter = DefaultBandwidthMeter()

    private var item: DisplayItem? = null

    /**
     * A null value clears the item but keeps the previous frame rate and frame duration.
     */
    private fun setItem(value: DisplayItem?) {
        item = value
        item?.let {
            setFrameRate(it.fps)
        }

    }

    /**
     * Set on the first READY state only; it stops onPrepared from running again on later READY
     * states, and until then goTo does nothing and setPlaybackSpeed only stores the speed.
     */
    private var isMediaReady = false
    /**
     * Milliseconds per frame, derived in setFrameRate; for example, 25 fps gives 40.
     */
    private var frameDuration = 0.0
    /**
     * The playback position in milliseconds, kept on a frame start by updateTimecode and clamped
     * to [0, duration] by goTo.
     */
    private var timecode = 0.0
    fun getTimecode(): Double {
        return timecode
    }

    /**
     * Media length in milliseconds as reported by the player, 0 until onPrepared.
     */
    private var duration = 0.0
    private var fullscreen = false
    private var state: State = State.LOADING
    private var frameRate: Float = Constants.DEFAULT_FPS
    var onExtraButtonClickListener: OnExtraButtonClickListener? = null
    private var player: SimpleExoPlayer? = null
    private var playbackSpeed = 1.0f
    /**
     * The setter reads the view, so it may only be assigned while the view exists; requireView
     * throws otherwise.
     */
    var isCommentButtonVisible = true
        set(value) {
            field = value
            val button: ImageButton = requireView().findViewById<ImageButton>(R.id.playerComment)
            button.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * Compared by identity so that the audio override is applied once for each new track group
     * array and not on every track change.
     */
    private var lastSeenTrackGroupArray: TrackGroupArray? = null

    /**
     * The field is written before any check so that the out setter, when it runs from here,
     * already sees the new in point. If in passes out, out moves to the last frame; if out is
     * unset, it becomes the last frame. That out setter may then reset in to 0 when in still lies
     * past it. A null value only clears the mark on the seek bar.
     */
    var frameIndexIn: Int? = null
        private set(value) {
            var idx = value
            field = idx
            if (idx != null && frameIndexOut != null && idx > frameIndexOut!!) {
                frameIndexOut = getFrameIndex(duration)
            }
            requireView().findViewById<TSeekBar>(R.id.playerSeek).tcIn = idx
            if (idx != null && frameIndexOut == null) {
                idx = getFrameIndex(duration)
                frameIndexOut = idx
            }
            requireView().findViewById<TSeekBar>(R.id.playerSeek).invalidate()
        }


    /**
     * Setting an out point with no in point makes in frame 0, and an in point later than out is
     * reset to 0. For example, in=80 and out=30 leave in=0 and out=30. A null value leaves in
     * unchanged, which is why reset clears in before out.
     */
    var frameIndexOut: Int? = null
        private set(value) {
            var idx = value
            field = idx
            if (idx != null && frameIndexIn == null) {
                frameIndexIn = 0
            }
            if (idx != null && frameIndexIn != null && frameIndexIn!! > idx!!) {
                frameIndexIn = 0
            }
            requireView().findViewById<TSeekBar>(R.id.playerSeek).tcOut = idx
            requireView().findViewById<TSeekBar>(R.id.playerSeek).invalidate()
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_player, container, false)
    }

    /**
     * The track selector is kept in a field because onTracksChanged later applies an audio
     * override through it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        trackSelector = DefaultTrackSelector(adaptiveTrackSelectionFactory)
        // A view made again replaces the player of the previous one, which is released first.
        player?.release()
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
        player?.addListener(PlayerEventListener())


        // The built-in controller is turned off because the fragment's own buttons and overlay
        // drive playback; a tap on the video surface toggles the overlay.
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).useController = false
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).hideController()
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).player = player
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).videoSurfaceView.setOnClickListener(this)
        // Playback starts only if setDataSource already supplied an item, since start reads that
        // item.
        start()
        requireView().findViewById<View>(R.id.playerOverlay).setOnClickListener(this)
        requireView().findViewById<TTextView>(R.id.playerSpeed).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerButton).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerPreviousFrame).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerNextFrame).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerFullscreen).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerShare).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerComment).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerSetIn).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerSetOut).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerGoToIn).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerGoToOut).setOnClickListener(this)
        requireView().findViewById<View>(R.id.playerResetInOut).setOnClickListener(this)
        item?.let {
            requireView().findViewById<TTextView>(R.id.playerItemName).text = it.title
            requireView().findViewById<TTextView>(R.id.playerItemTrackName).text = it.trackName
        }
        // The controls stay hidden and the seek bar disabled until onPrepared reverses both.
        setLoading(true)
        requireView().findViewById<TSeekBar>(R.id.playerSeek).isEnabled = false
        requireView().findViewById<TSeekBar>(R.id.playerSeek).setOnSeekBarChangeListener(this)
        // Matches the fullscreen flag and button icon to the orientation the fragment starts in.
        changeOrientation()
    }




    /**
     * Leaving the screen pauses playback, which also stops the position timer.
     */
    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onDestroyView() {
        // The timer and overlay tasks read the view, so none may run once it is gone.
        timer.removeCallbacksAndMessages(null)
        overlayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The prepare task is cancelled and pending timer and overlay posts are dropped before the
     * player is stopped and released.
     */
    override fun onDestroy() {
        if (prepareTask != null && !prepareTask!!.isCancelled) {
            prepareTask!!.cancel(true)
        }
        timer.removeCallbacksAndMessages(null)
        overlayHandler.removeCallbacksAndMessages(null)

        player?.stop()
        player?.release()
        super.onDestroy()
    }

    /**
     * Fullscreen follows orientation, so a configuration change updates it again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        changeOrientation()
    }

    private val timer = Handler()
    /**
     * Each run samples the position once; startTimer posts it again one frame duration later.
     */
    private val timerTask = object : Runnable {
        override fun run() {
            updateTimecode()
            // Ticks on only while playing: the last frame pauses playback.
            if (state === State.PLAY) startTimer()
        }
    }

    private val overlayHandler = Handler()
    /**
     * The overlay fades in and out over 300 ms and, while playing, hides 1000 ms after being
     * shown.
     */
    protected val OVERLAY_ANIMATION_DURATION: Long = 300
    private val OVERLAY_HIDE_AFTER: Long = 1000
    /**
     * The overlay stays disabled until its fade-in begins, then becomes visible and clickable.
     */
    private val overlayShowerTask = object : Runnable {
        override fun run() {
            requireView().findViewById<RelativeLayout>(R.id.playerOverlay).clearAnimation()
            (requireView().findViewById<RelativeLayout>(R.id.playerOverlay)).isEnabled = false
            requireView().findViewById<RelativeLayout>(R.id.playerOverlay).animate().setDuration(OVERLAY_ANIMATION_DURATION).alpha(1f).setListener(object : OverlayAnimationListener {
                override fun onAnimationStart(animation: Animator?) {
                    (requireView().findViewById<RelativeLayout>(R.id.playerOverlay)).setEnabled(true)
                    requireView().findViewById<RelativeLayout>(R.id.playerOverlay).setVisibility(View.VISIBLE)
                }
            }).start()
        }
    }
    /**
     * The overlay is disabled during its fade-out, so taps cannot reach it; once the fade ends it
     * is enabled again but GONE.
     */
    private val overlayHiderTask = object : Runnable {
        override fun run() {
            requireView().findViewById<RelativeLayout>(R.id.playerOverlay).clearAnimation()
            requireView().findViewById<RelativeLayout>(R.id.playerOverlay).isEnabled = false
            requireView().findViewById<RelativeLayout>(R.id.playerOverlay).animate().alpha(0f).setDuration(OVERLAY_ANIMATION_DURATION).setListener(object : OverlayAnimationListener {
                override fun onAnimationEnd(animation: Animator?) {
                    (requireView().findViewById<RelativeLayout>(R.id.playerOverlay)).setEnabled(true)
                    requireView().findViewById<RelativeLayout>(R.id.playerOverlay).setVisibility(View.GONE)
                }
            }).start()
        }
    }

    /**
     * The seek bar's max is the duration in milliseconds, so its progress is a millisecond
     * position. The speed chosen before the media was ready is applied here, and item must be
     * non-null because its offset is read.
     */
    fun onPrepared(player: SimpleExoPlayer?) {
        isMediaReady = true
        duration = (player?.getDuration() ?: 0).toDouble()
        this.player?.playbackParameters = PlaybackParameters(playbackSpeed, 1f)

        state = State.PAUSE
        goToFrame(0)
        setLoading(false)
        requireView().findViewById<TSeekBar>(R.id.playerSeek).isEnabled = true
        requireView().findViewById<TSeekBar>(R.id.playerSeek).max = duration.toInt()
        requireView().findViewById<TSeekBar>(R.id.playerSeek).frameRate = frameRate
        requireView().findViewById<TTextView>(R.id.playerDuration).text = getDisplayDuration(duration, item!!.startTimeOffset)
    }

    /**
     * Only drags update the label here; programmatic progress changes come from
     * updateTimecodeDisplay, which sets the label itself.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            requireView().findViewById<TTextView>(R.id.playerPosition).text = getDisplayDuration(progress.toDouble(), item!!.startTimeOffset)
        }
    }

    /**
     * Dragging pauses playback, and releasing the thumb snaps to the start of the frame under it.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        goToFrame(getFrameIndex(seekBar?.progress?.toDouble() ?: 0.0))
    }

    override fun onClick(v: View?) {
        // Cycles the speed 1 → 2 → 3 → 4 → 1, and any other value restarts at 1. goTo pauses the
        // player, so playback resumes only if it was playing before.
        if (v === requireView().findViewById<TTextView>(R.id.playerSpeed)) {
            var speed = 1.0f
            if (playbackSpeed == 1.0f) speed = 2.0f
            else if (playbackSpeed == 2.0f) speed = 3.0f
            else if (playbackSpeed == 3.0f) speed = 4.0f
            setPlaybackSpeed(speed)
            requireView().findViewById<TTextView>(R.id.playerSpeed).text = String.format("x%1d", playbackSpeed.toInt())
            val previousState = state
            goTo(timecode)
            if (previousState === State.PLAY) play()
        } else if (v === (requireView().findViewById<PlayerView>(R.id.exoPlayerView)).videoSurfaceView) {
            when (state) {
                State.PLAY -> {
                    showOverlay()
                    hideOverlay()
                }
                else -> {
                    showOverlay()
                }
            }
        } else if (v === requireView().findViewById<RelativeLayout>(R.id.playerOverlay)) {
            hideOverlay(true)
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerButton)) {
            // When paused on or past the last frame, playback first rewinds to frame 0.
            when (state) {
                State.PLAY -> pause()
                State.PAUSE -> {
                    if (getFrameIndex(timecode) >= getFrameIndex(duration)) {
                        goToFrame(0)
                    }
                    play()
                }
                State.LOADING -> {}
            }
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerPreviousFrame)) {
            // Stepping pauses first; goTo clamps the result, so stepping back from frame 0 stays
            // at 0.
            pause()
            goToFrame(getFrameIndex(timecode) - 1)
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerNextFrame)) {
            pause()
            goToFrame(getFrameIndex(timecode) + 1)
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerSetIn)) {
            pause()
            setIn(getFrameIndex(timecode))
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerGoToIn)) {
            pause()
            if (frameIndexIn != null) {
                goToFrame(frameIndexIn!!)
            }
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerGoToOut)) {
            pause()
            if (frameIndexOut != null) {
                goToFrame(frameIndexOut!!)
            }
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerResetInOut)) {
            // In is cleared first, because clearing out while in is still set would leave in as it
            // was.
            frameIndexIn = null
            frameIndexOut = null
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerSetOut)) {
            pause()
            setOut(getFrameIndex(timecode))
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerFullscreen)) {
            // Only the orientation is requested here; the fullscreen flag changes later through
            // changeOrientation when the configuration follows.
            if (fullscreen) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerShare)) {
            if (onExtraButtonClickListener != null) {
                onExtraButtonClickListener!!.onShareButtonClicked()
            }
        } else if (v === requireView().findViewById<ImageButton>(R.id.playerComment)) {
            if (onExtraButtonClickListener != null) {
                onExtraButtonClickListener!!.onCommentButtonClicked()
            }
        }
    }

    // Player
    fun setDataSource(item: DisplayItem) {
        setItem(item)
    }

    /**
     * Only PAUSE can move to PLAY, so in LOADING the call only swaps the icon and schedules the
     * overlay hide.
     */
    fun play() {
        if (state === State.PAUSE) {
            player?.playWhenReady = true
            startTimer()
            state = State.PLAY
        }
        requireView().findViewById<ImageButton>(R.id.playerButton).setImageResource(R.drawable.pause)
        hideOverlay()
    }

    /**
     * The icon update and overlay show run even when the state was not PLAY.
     */
    fun pause() {
        if (state === State.PLAY) {
            player?.playWhenReady = false
            // Set before pauseTimer, whose refresh pauses again on the last frame.
            state = State.PAUSE
            pauseTimer()
        }
        requireView().findViewById<ImageButton>(R.id.playerButton).setImageResource(R.drawable.play)
        showOverlay()
    }

    /**
     * Clamps the target to the media range and seeks in milliseconds, pausing first. For example,
     * -40 becomes 0 and a value past the duration becomes the duration. It does nothing until
     * onPrepared.
     */
    fun goTo(time: Double) {
        var t = time
        if (isMediaReady) {
            if (state !== State.PAUSE) {
                pause()
            }
            if (t < 0) {
                t = 0.0
            } else if (t > duration) {
                t = duration
            }
            timecode = t
            updateTimecodeDisplay()
            player?.seekTo(timecode.toLong())
        }
    }

    /**
     * For example, frame 10 at 25 fps gives 10 × 40 = 400 ms.
     */
    fun goToFrame(frameIndex: Int) {
        goTo(frameIndex * frameDuration)
    }

    fun setIn(frameIndex: Int) {
        frameIndexIn = frameIndex
    }

    fun setOut(frameIndex: Int) {
        frameIndexOut = frameIndex
    }

    /**
     * Pitch stays at 1, so only the tempo changes.
     */
    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        if (isMediaReady) {
            player?.playbackParameters = PlaybackParameters(speed, 1f)
        }
    }

    private fun getFrameIndex(time: Double): Int {
        return DateUtils.getFrameIndexInGlobal(time, frameRate)
    }

    private fun setLoading(value: Boolean) {
        if (value) {
            requireView().findViewById<ProgressBar>(R.id.playerProgress).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.playerTopLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.playerCenterLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.playerSubActionBar).visibility = View.GONE
        } else {
            requireView().findViewById<ProgressBar>(R.id.playerProgress).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.playerTopLayout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.playerCenterLayout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.playerSubActionBar).visibility = View.VISIBLE
        }
    }

    /**
     * Item title and track name are shown only in fullscreen.
     */
    private fun setFullscreen(value: Boolean) {
        fullscreen = value
        requireView().findViewById<ImageButton>(R.id.playerFullscreen).setImageResource(if (value) R.drawable.fullscreen_exit else R.drawable.fullscreen)
        requireView().findViewById<LinearLayout>(R.id.playerItemInfos).visibility = if (value) View.VISIBLE else View.GONE
    }

    // Tries the remaining sources in order: hls, then dash, then standard
    private fun start() {
        // With no item, or when all three lists are empty or absent, nothing is prepared and the
        // loading state remains.
        item?.let {
            var urls = it.proxyStreamingUrls["hls"]
            if (urls != null && !urls.isEmpty()) {
                preparePlay(urls, "hls")
            }
            else {
                urls = it.proxyStreamingUrls["dash"]
                if (urls != null && !urls.isEmpty()) {
                    preparePlay(urls, "dash")
                }
                else {
                    urls = it.proxyStreamingUrls["standard"]
                    if (urls != null && !urls.isEmpty()) {
                        preparePlay(urls, "standard")
                    }
                }
            }
        }
    }

    /**
     * Takes the first URL of the given list and builds a media source of the matching kind.
     */
    private fun preparePlay(sources: MutableList<String>, type: String) {
        // The data source factory shares the bandwidth meter, and its user agent is built from the
        // name "tata".
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "tata"), bandwidthMeter)
        currentUrl = sources.first()

        // The used source is consumed so that a playback error falls back to the next one
        sources.remove(currentUrl)
        val mediaSource: MediaSource? = when(type) {
            "hls" -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(currentUrl))
            "dash" -> DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory).createMediaSource(Uri.parse(currentUrl))
            "standard" -> ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(currentUrl))
            else -> null
        }
        if (mediaSource != null)
            player?.prepare(mediaSource)
        else {
            setLoading (false)
            Toast.makeText(context, "no more video source available", Toast.LENGTH_SHORT).show()
        }
    }

    // Timecode
    private fun updateTimecodeDisplay() {
        requireView().findViewById<TTextView>(R.id.playerPosition).text = getDisplayDuration(timecode, item!!.startTimeOffset)
        (requireView().findViewById<TSeekBar>(R.id.playerSeek)).progress = timecode.toInt()
    }

    /**
     * Clamps the player position to the duration, takes its frame index and multiplies that by the
     * frame duration, so timecode is always a frame start. For example, 1030 ms at 40 ms per frame
     * becomes 1000 when the index is floored.
     */
    private fun updateTimecode() {
        timecode = getFrameIndex(min(player!!.currentPosition.toDouble(), duration)) * frameDuration
        // Reaching the last frame's start (the duration snapped down to a frame) pauses playback
        // there instead of continuing the timer loop.
        if (timecode >= getFrameIndex(duration) * frameDuration) {
            pause()
        } else {
            updateTimecodeDisplay()
        }
    }

    // Timer
    private fun startTimer() {
        // Samples at once, then queues the next tick one frame duration later.
        updateTimecode()
        timer.postDelayed(timerTask, frameDuration.toLong())
    }

    /**
     * Samples the position, drops pending ticks, and posts a single extra sample one frame later
     * so the display shows where the player settled after the pause.
     */
    private fun pauseTimer() {
        updateTimecode()
        timer.removeCallbacksAndMessages(null)
        timer.postDelayed(object : Runnable {
            override fun run() {
                updateTimecode()
            }
        }, frameDuration.toLong())
    }

    /**
     * Any pending show or hide is cancelled first, so the last call decides what the overlay does.
     */
    private fun hideOverlay(now: Boolean = false) {
        overlayHandler.removeCallbacksAndMessages(null)
        if (now) {
            overlayHiderTask.run()
        } else {
            overlayHandler.postDelayed(overlayHiderTask, OVERLAY_HIDE_AFTER)
        }
    }

    /**
     * Showing cancels a pending hide, so a paused overlay stays on screen.
     */
    private fun showOverlay() {
        overlayHandler.removeCallbacksAndMessages(null)
        overlayShowerTask.run()
    }

    // FPS
    private fun setFrameRate(fps: Float) {
        // With SECOND in milliseconds, as the comment conversions use it, 25 fps gives 40 ms per
        // frame.
        frameRate = fps
        frameDuration = DateUtils.SECOND / fps.toDouble()
    }

    fun getDuration(): Double {
        return duration
    }

    private fun getDisplayDuration(time: Double, offset: Double): String {
        // Formats the time by frames at the current rate, with the item's offset applied.
        return DateUtils.getDurationWithFrame(time, frameRate, offset)
    }

    // Orientation
    private fun changeOrientation() {
        // Orientations other than landscape and portrait leave fullscreen as it was.
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullscreen(true)
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setFullscreen(false)
        }
    }

    //Comment
    fun getTimeCodeForComment(): Double? {
        // startTimeOffset is in seconds and the timecode in milliseconds; for example an offset
        // of 3 and a timecode of 500 give 3500.
        return timecode + item!!.startTimeOffset * DateUtils.SECOND
    }

    /**
     * Converts the in frame to an absolute time in milliseconds; for example, at 25 fps frame 50
     * with an offset of 3 gives 40 × 50 + 3000 = 5000.
     */
    val timeInForComment: Double?
        get() = if (frameIndexIn != null) {
            (DateUtils.SECOND / frameRate) * frameIndexIn!! + item!!.startTimeOffset * DateUtils.SECOND
        } else null

    /**
     * Same conversion as the in point, applied to the out frame.
     */
    val timeOutForComment: Double?
        get() = if (frameIndexOut != null) {
            (DateUtils.SECOND / frameRate) * frameIndexOut!! + item!!.startTimeOffset * DateUtils.SECOND
        } else null

    /**
     * Reverses getTimeCodeForComment by removing the offset; with no item the timestamp is used
     * unchanged.
     */
    fun goToCommentTimestamp(timestamp: Double) {
        if (item != null) {
            goTo(timestamp - item!!.startTimeOffset * DateUtils.SECOND)
        } else {
            goTo(timestamp)
        }
    }

    /**
     * Seeks to the in time, then sets in before out. If out was unset or lay before the new in,
     * the in setter first moves it to the last frame, and the assignment below then replaces it.
     */
    fun goToCommentTimeRange(timecodeIn: Double, timecodeOut: Double) {
        goTo(timecodeIn - item!!.startTimeOffset * DateUtils.SECOND)
        this.frameIndexIn = getFrameIndex((timecodeIn - item!!.startTimeOffset * DateUtils.SECOND))
        this.frameIndexOut = getFrameIndex((timecodeOut - item!!.startTimeOffset * DateUtils.SECOND))
    }

    /**
     * Handles player events: errors move on to the next stream URL, the first ready state finishes
     * preparation, and new track groups get the item's audio track applied.
     */
    private inner class PlayerEventListener : Player.DefaultEventListener() {
        override fun onPlayerError(error: ExoPlaybackException?) {
            // start() takes the next URL, because preparePlay already removed the failed one from
            // its list.
            Log.d("error", currentUrl)
            start()
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Later READY states, such as those after seeks, are ignored once the media is ready.
            if (playbackState == Player.STATE_READY && !isMediaReady) {
                onPrepared(player)
            }
        }

        /**
         * audioTrackOrder is one-based; for example, 2 selects audio group 1, track 0, using the
         * adaptive factory.
         */
        override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
            if (trackGroups !== lastSeenTrackGroupArray) {
                val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = trackSelector?.getCurrentMappedTrackInfo()
                if (mappedTrackInfo != null) {
                    val audioGroup = mappedTrackInfo.getTrackGroups(C.TRACK_TYPE_AUDIO)
                    // audio tracks index start at 0
                    trackSelector!!.setSelectionOverride(C.TRACK_TYPE_AUDIO, audioGroup,
                            MappingTrackSelector.SelectionOverride(adaptiveTrackSelectionFactory, item!!.audioTrackOrder - 1, 0))
                }
                // Recorded even when no mapped track info was available, so that array is not
                // checked again.
                lastSeenTrackGroupArray = trackGroups
            }
        }
    }


}
