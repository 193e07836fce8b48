/*
 * Defines the three roles of the audio-track screen and the values passed between them. Each
 * request carries only the session. The interactor answers with an ItemResponse or a
 * TrackResponse, holding raw models or an ErrorType. The presenter turns those into DisplayItem or
 * DisplayTrack values, or into a DisplayError, for the controller.
 */
package com.tordario.tata.contract.audiotrack

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType

class AudiotrackContract {

    interface Controller : BaseController {
        fun showItemInfos(displayItem: DisplayItem)
        fun showItemError(displayError: DisplayError)
        fun showTracks(displayTracks: List<DisplayTrack>)
        fun showTracksError(displayError: DisplayError)
    }

    abstract class Presenter : BasePresenter<Controller>() {
        abstract fun presentItem(response: ItemResponse)
        abstract fun presentTrackResponse(response: TrackResponse)
    }

    abstract class Interactor : BaseInteractor<Presenter>() {
        abstract fun getItemInfos(request: ItemRequest)
        abstract fun getTracks(request: TrackRequest)
    }

    data class ItemRequest(
        val session: SessionModel
    )

    /**
     * Holds either the found item or the reason it is missing. If both are null, the presenter
     * still reports not found.
     */
    data class ItemResponse(
        val item: ItemModel?,
        val error: ErrorType?
    )

    data class TrackRequest(
        val session: SessionModel
    )

    /**
     * The defaults let a response carry only tracks or only an error. An empty list with no error
     * counts as a valid, empty result.
     */
    data class TrackResponse(
        val tracks: List<AudioTrackModel> = emptyList(),
        val error: ErrorType? = null
    )

    /**
     * Every field is a ready-made string, so the controller shows them as they are.
     */
    data class DisplayItem(
        val imageUrl: String,
        val name: String,
        val resolution: String,
        val duration: String
    )

    data class DisplayTrack(
        val id: String,
        val name: String
    )
}
