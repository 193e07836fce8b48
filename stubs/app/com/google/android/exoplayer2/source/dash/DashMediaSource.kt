// Stand-in for ExoPlayer 2.x's DASH source (com.google.android.exoplayer2.source.dash), which no
// registry here serves. It reads the manifest for its duration and decodes nothing.
package com.google.android.exoplayer2.source.dash

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.io.IOException
import java.time.Duration

class DashMediaSource private constructor(private val uri: Uri,
                                          private val manifestDataSourceFactory: DefaultDataSourceFactory) : MediaSource {

    /**
     * The MPD's mediaPresentationDuration (PnDTnHnMn.nS); unknown when the manifest has none.
     */
    override fun loadDurationMs(): Long {
        val manifest = manifestDataSourceFactory.read(uri)
        if (!manifest.contains("<MPD")) throw IOException("Not a DASH manifest: $uri")
        val duration = Regex("mediaPresentationDuration=\"([^\"]+)\"").find(manifest) ?: return C.TIME_UNSET
        return Duration.parse(duration.groupValues[1]).toMillis()
    }

    /**
     * chunkSourceFactory is ignored here; ExoPlayer's DASH source loads media chunks through it.
     */
    class Factory(chunkSourceFactory: DefaultDashChunkSource.Factory,
                  private val manifestDataSourceFactory: DefaultDataSourceFactory) {
        fun createMediaSource(manifestUri: Uri): DashMediaSource = DashMediaSource(manifestUri, manifestDataSourceFactory)
    }
}

/**
 * No chunk is ever loaded, so the factory only exists for DashMediaSource.Factory's signature.
 */
class DefaultDashChunkSource private constructor() {
    class Factory(dataSourceFactory: DefaultDataSourceFactory)
}
