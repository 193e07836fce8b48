/*
 * Loads the item and audio track named by a player session and drives every follow-up fetch from
 * them. getItem looks both up through ItemWorker, presents them, stores the item's current
 * workflow id, then requests local comments, remote comments and reviewers; if either lookup
 * misses it presents NOT_FOUND and nothing else runs. getComments reads the stored workflowId, so
 * it should run after getItem has set it. All results reach output as response objects, with empty
 * lists sent when a fetch fails.
 */
package com.tordario.tata.contract.player

import com.tordario.tata.contract.player.PlayerContract.Source
import com.tordario.tata.model.CommentModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.log.content.UserLogModel
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.CommentWorker
import com.tordario.tata.worker.ItemWorker
import com.tordario.tata.worker.LogWorker

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
class PlayerInteractor () : PlayerContract.Interactor() {

    /**
     * Set from the item's current workflow in getItem and read by getComments; it stays empty
     * until an item and track are both found.
     */
    private var workflowId = ""

    override fun getItem(request: PlayerContract.ItemRequest) {

        val itemId = request.session.itemId
        val trackId = request.session.trackId

        val item = ItemWorker.getItem(itemId)
        // The track must be one of the item's audio tracks whose id equals the session's trackId;
        // no match gives null and the not-found branch.
        val track = ItemWorker.getItemAudioTracks(itemId).firstOrNull{ it.id == trackId }

        // Both item and track must be non-null; if either is null the run block after the elvis
        // presents a NOT_FOUND response with no tuple.
        item?.let { i -> track?.let { t ->
            val response = PlayerContract.ItemResponse(
                tuple = Pair(i, t),
                canComment = true
            )
            output.presentItemResponse(response)
            // Stored before the comment requests below because getComments reads it for both the
            // local and the remote lookups.
            workflowId = i.currentWorkflow.id

            // Local comments are requested first so cached ones can show before the remote fetch
            // answers; the local one carries type AUDIO_TRACK, the remote one also fetches the
            // ASSET comments.
            getComments(PlayerContract.CommentRequest(request.session, Source.LOCALE))
            getComments(PlayerContract.CommentRequest(request.session, Source.REMOTE))
            getReviewers(i)
        }} ?: run {
            val response = PlayerContract.ItemResponse(
                tuple = null,
                error = ErrorType.NOT_FOUND
            )
            output.presentItemResponse(response)
        }

    }



    override fun getComments(request: PlayerContract.CommentRequest) {

        val itemId = request.session.itemId
        val trackId = request.session.trackId
        val workflow_id = workflowId

        when(request.source) {

            Source.LOCALE -> {

                // Cached comments for the item and workflow, kept only when their type is
                // AUDIO_TRACK or AUDIO_TRACK_TIMERANGE; both kinds are presented under type
                // AUDIO_TRACK.
                val comments = CommentWorker.getComments(itemId, workflow_id)
                    .filter { it.type == CommentModel.Type.AUDIO_TRACK || it.type == CommentModel.Type.AUDIO_TRACK_TIMERANGE }

                // An empty cache presents nothing, so the view is only updated once the remote
                // answer arrives.
                if (comments.isNotEmpty()) {
                    val response = PlayerContract.CommentResponse(
                        comments = comments,
                        type = CommentModel.Type.AUDIO_TRACK
                    )

                    output.presentCommentsResponse(response)
                }

            }

            // Two independent fetches start here: track comments report as AUDIO_TRACK and asset
            // comments as ASSET, each sending its own response, an empty one on failure.
            Source.REMOTE -> {
                val onSuccess = { commentList: List<CommentModel> ->
                    val response = PlayerContract.CommentResponse(
                        comments = commentList,
                        type = CommentModel.Type.AUDIO_TRACK
                    )
                    output.presentCommentsResponse(response)
                }
                val onError = { error: ErrorType ->
                    val response = PlayerContract.CommentResponse(
                        comments = emptyList(),
                        type = CommentModel.Type.AUDIO_TRACK
                    )
                    output.presentCommentsResponse(response)
                }
                CommentWorker.fetchAudiotrackComments(itemId, workflow_id, trackId, onSuccess, onError)
                CommentWorker.fetchAssetComments(itemId, workflow_id, AssetCommentsSuccess(this), AssetCommentsError(this))
            }

            else -> {}

        }

    }


    /**
     * Fetches the reviewers of the item's current workflow; success and failure both yield a
     * ReviewerResponse, failure with an empty list.
     */
    private fun getReviewers(item: ItemModel) {

        val id = item.id
        val wfId = item.currentWorkflow.id

        val onSuccess: (List<UserLogModel>) -> Unit = { reviewers ->
            val response = PlayerContract.ReviewerResponse(reviewers)
            output.presentReviewerResponse(response)
        }

        val onError: (ErrorType) -> Unit = {
            val response = PlayerContract.ReviewerResponse(emptyList())
            output.presentReviewerResponse(response)
        }

        // The workflow id is held as a string; a non-numeric one is sent as 0, so "12" becomes 12
        // and "abc" becomes 0.
        LogWorker.fetchItemReviewers(id, wfId.toIntOrNull() ?: 0, onSuccess, onError)

    }



}
