// Stand-in for ExoPlayer 2.x's upstream data sources (com.google.android.exoplayer2.upstream), which
// no registry here serves: URLs are opened with java.net, without bandwidth measuring.
package com.google.android.exoplayer2.upstream

import android.content.Context
import android.net.Uri
import java.io.InputStream
import java.net.URL

class DefaultBandwidthMeter

/**
 * listener is ignored here; ExoPlayer's reports each transfer to it.
 */
class DefaultDataSourceFactory(context: Context?, private val userAgent: String, listener: DefaultBandwidthMeter?) {

    /**
     * Stand-in only: opens [uri] (http, https or file) with this factory's user agent and ExoPlayer's
     * default 8 s timeouts; throws an IOException when it cannot, HTTP error statuses included.
     */
    internal fun open(uri: Uri): InputStream {
        val connection = URL(uri.toString()).openConnection()
        connection.connectTimeout = 8000
        connection.readTimeout = 8000
        connection.setRequestProperty("User-Agent", userAgent)
        return connection.getInputStream()
    }

    internal fun read(uri: Uri): String = open(uri).bufferedReader().use { it.readText() }
}
