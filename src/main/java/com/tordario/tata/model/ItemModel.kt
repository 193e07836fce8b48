/*
 * Holds one item's descriptive, media-size, timing and workflow data. Every constructor parameter
 * has a default, so an item can be built with no arguments; frame rate starts at
 * Constants.DEFAULT_FPS.
 */
package com.tordario.tata.model

import com.tordario.tata.tools.Constants

data class ItemModel(

    var id: String = "",

    var name: String = "",

    var description: String = "",

    var imageUrl: String = "",

    var currentWorkflow: WorkflowModel = WorkflowModel(),

    var lastModification: Long = 0,

    var framePerSecond: Float = Constants.DEFAULT_FPS,

    var url: String = "",

    var width: Long = 0,

    var height: Long = 0,

    var duration: Double = 0.0,

    var audioTrackCount: Int = 0,

    var rejectEmails: List<String> = emptyList(),

    var businessMetaData: String = "",

    var technicalsMetaData: String = "",

    var proxyStreamingUrls: MutableMap<String, MutableList<String>> = HashMap(),

    var startTimeOffset: Double = 0.0
) {

    /**
     * Declared in the body, so status is left out of equals, hashCode, copy and toString, and
     * starts as NONE on every new instance.
     */
    var status: Status = Status.NONE

    enum class Status {
        ASSIGNED_TO_ME,
        ASSIGNED_TO_MY_GROUP,
        NONE
    }

    // Prefers HLS, then DASH, then the standard stream; empty if none is available
    fun firstAvailableURL(): String {

        // Each key is checked for a non-empty list before indexing, so the !! and [0] after it do
        // not fail; a missing key or empty list falls to the next one, e.g. only "dash" mapped to
        // [a, b] gives a.
        return if ((proxyStreamingUrls["hls"]?.isNotEmpty() == true)) {
            proxyStreamingUrls["hls"]!![0]
        } else if ((proxyStreamingUrls["dash"]?.isNotEmpty() == true)) {
            proxyStreamingUrls["dash"]!![0]
        } else if ((proxyStreamingUrls["standard"]?.isNotEmpty() == true)) {
            proxyStreamingUrls["standard"]!![0]
        } else {
            ""
        }
    }

}
