// Stand-in for ExoPlayer 2.x's HLS source (com.google.android.exoplayer2.source.hls), which no
// registry here serves. It reads the playlist for its duration and decodes nothing.
package com.google.android.exoplayer2.source.hls

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.io.IOException
import java.net.URL

class HlsMediaSource private constructor(private val uri: Uri,
                                         private val dataSourceFactory: DefaultDataSourceFactory) : MediaSource {

    /**
     * The sum of a media playlist's #EXTINF segment durations; for a master playlist, that of its
     * first variant playlist.
     */
    override fun loadDurationMs(): Long {
        val lines = dataSourceFactory.read(uri).lines().map { it.trim() }.filter { it.isNotEmpty() }
        if (lines.firstOrNull()?.startsWith("#EXTM3U") != true) throw IOException("Not an HLS playlist: $uri")
        val segments = lines.filter { it.startsWith("#EXTINF:") }
        if (segments.isEmpty()) {
            val variant = lines.firstOrNull { !it.startsWith("#") } ?: return C.TIME_UNSET
            return HlsMediaSource(Uri.parse(URL(URL(uri.toString()), variant).toString()), dataSourceFactory).loadDurationMs()
        }
        return (segments.sumOf { it.substringAfter(':').substringBefore(',').toDouble() } * 1000).toLong()
    }

    class Factory(private val dataSourceFactory: DefaultDataSourceFactory) {
        fun createMediaSource(playlistUri: Uri): HlsMediaSource = HlsMediaSource(playlistUri, dataSourceFactory)
    }
}
