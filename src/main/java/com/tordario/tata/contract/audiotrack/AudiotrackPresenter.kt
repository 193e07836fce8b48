/*
 * Maps the interactor's responses to display values and calls the controller with either data or
 * an error. It never calls both for a single response.
 */
package com.tordario.tata.contract.audiotrack

import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain
import com.tordario.tata.tools.error.ErrorType

class AudiotrackPresenter : AudiotrackContract.Presenter() {

    override fun presentItem(response: AudiotrackContract.ItemResponse) {
        val displayItem = response.item?.let { toDisplay(it) }
        // An item without a stated error still shows as NOT_FOUND. When the item exists, this
        // value goes unused.
        val error = response.error ?: ErrorType.NOT_FOUND

        if (displayItem != null) {
            output!!.showItemInfos(displayItem)
        } else {
            output!!.showItemError(
                DisplayError.build(
                    ErrorDomain.ITEM,
                    error
                )
            )
        }
    }

    override fun presentTrackResponse(response: AudiotrackContract.TrackResponse) {
        val displayTracks = response.tracks.map { toDisplay(it) }
        val error = response.error

        // An error takes precedence over any tracks in the same response, and the mapped tracks
        // are then dropped.
        if (error != null) {
            output!!.showTracksError(DisplayError.build(ErrorDomain.TRACKS, error))
        } else {
            output!!.showTracks(displayTracks)
        }
    }

    private fun toDisplay(
        item: ItemModel
    ) : AudiotrackContract.DisplayItem {
        // For example, a width of 1920 and a height of 1080 give "1920x1080".
        val resolution = listOf(item.width, item.height).joinToString("x")

        val duration = DateUtils.getDurationWithFrame(
            item.duration, item.framePerSecond, item.startTimeOffset
        )

        return AudiotrackContract.DisplayItem(
            imageUrl = item.imageUrl,
            name = item.name,
            resolution = resolution,
            duration = duration
        )
    }

    /**
     * This overload is chosen by argument type for the map in presentTrackResponse.
     */
    private fun toDisplay(
        track: AudioTrackModel
    ) = AudiotrackContract.DisplayTrack(track.id, track.name)
}
