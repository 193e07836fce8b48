/*
 * Loads the session item's details and audio tracks through ItemWorker and passes the raw results
 * to the presenter, which must already be set as output.
 */
package com.tordario.tata.contract.audiotrack

import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.ItemWorker

class AudiotrackInteractor : AudiotrackContract.Interactor() {
    override fun getItemInfos(request: AudiotrackContract.ItemRequest) {
        val item = ItemWorker.getItem(request.session.itemId)
        // A found item is paired with a null error, and a missing item with NOT_FOUND.
        output!!.presentItem(
            AudiotrackContract.ItemResponse(
                item,
                if (item != null) null else ErrorType.NOT_FOUND
            )
        )
    }

    override fun getTracks(request: AudiotrackContract.TrackRequest) {
        val itemId = request.session.itemId

        val tracks = ItemWorker.getItemAudioTracks(itemId)

        // Show the locally known tracks right away, then refresh them from the worker
        if (tracks.isNotEmpty()) {
            // This is skipped when nothing is known locally, so the view does not first get an
            // empty list before the fetch result.
            output!!.presentTrackResponse(AudiotrackContract.TrackResponse(tracks))
        }

        // Either callback presents again, so the presenter may be called twice for one request.
        ItemWorker.fetchItemAudioTracks(
            itemId,
            { response -> output!!.presentTrackResponse(AudiotrackContract.TrackResponse(response)) },
            { error -> output!!.presentTrackResponse(AudiotrackContract.TrackResponse(error = error)) }
        )
    }
}
