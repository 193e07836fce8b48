// Stand-in for ExoPlayer 2.x media sources (com.google.android.exoplayer2.source), which no registry
// here serves. A source only opens its URL; it decodes nothing.
package com.google.android.exoplayer2.source

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

interface MediaSource {
    /**
     * Stand-in only (ExoPlayer has no such member): opens the source and returns the duration it
     * states in ms, or C.TIME_UNSET; throws when it cannot be opened or is not of its kind. Called
     * off the main thread by SimpleExoPlayer.prepare.
     */
    fun loadDurationMs(): Long
}

/**
 * A progressive file: opened to check that it can be read. Its container is not parsed, so its
 * duration stays unknown.
 */
class ExtractorMediaSource private constructor(private val uri: Uri,
                                               private val dataSourceFactory: DefaultDataSourceFactory) : MediaSource {

    override fun loadDurationMs(): Long {
        dataSourceFactory.open(uri).close()
        return C.TIME_UNSET
    }

    class Factory(private val dataSourceFactory: DefaultDataSourceFactory) {
        fun createMediaSource(uri: Uri): ExtractorMediaSource = ExtractorMediaSource(uri, dataSourceFactory)
    }
}

/**
 * Empty here; ExoPlayer's TrackGroupArray holds track groups and their count.
 */
class TrackGroupArray
