// Stand-in for ExoPlayer 2.x's Util (com.google.android.exoplayer2.util), which no registry here
// serves.
package com.google.android.exoplayer2.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object Util {
    fun getUserAgent(context: Context?, applicationName: String): String {
        val versionName = try {
            context!!.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }
        // Fixed suffix in place of ExoPlayer's library version.
        return "$applicationName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/stand-in"
    }
}
