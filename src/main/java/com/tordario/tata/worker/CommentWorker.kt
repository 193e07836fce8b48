/*
 * Connects the remote item endpoints with a local comment store, keyed by item and workflow. Each
 * fetch asks the server for comments of one type, removes the locally stored comments of that
 * type, then adds the fetched list. The store therefore holds the last server response for each
 * type. Each post adds the returned comment, or the parent with its new reply, to the store.
 * getComments reads only that store. Every callback checks result and error independently, so a
 * response with both fires both callbacks.
 */
package com.tordario.tata.worker

import com.tordario.tata.model.CommentModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteCallback

object CommentWorker {
    private val remoteItemModule by lazy { Injector.remoteStore.itemModule }
    /**
     * The only local state here: getComments reads it, and every remote callback below writes to
     * it.
     */
    internal val localeCommentModule by lazy { Injector.localeStore.commentModule }

    /**
     * No network call; the result is whatever earlier fetches and posts stored for this item and
     * workflow.
     */
    fun getComments(itemId: String, workflowId: String): List<CommentModel> {
        return localeCommentModule.getComments(itemId, workflowId)
    }

    fun fetchAssetComments(itemId: String,
                      workflowId: String,
                      onSuccess: (List<CommentModel>) -> Unit,
                      onFailure: (ErrorType) -> Unit) {
        remoteItemModule.getAssetComments(itemId, workflowId
                , object : RemoteCallback<List<CommentModel>> {
            override fun onResponse(result: List<CommentModel>?, hasMore: Boolean, error: ErrorType?) {
                if(result != null){
                    // Only ASSET-type comments are removed, so audio-track comments for the same
                    // item and workflow survive. Asset comments the server no longer returns leave
                    // the store here.
                    localeCommentModule.subDeleteComments(itemId, workflowId, CommentModel.Type.ASSET)
                    localeCommentModule.addComments(itemId, workflowId, *result.toTypedArray())

                    onSuccess(result)
                }

                error?.apply(onFailure)
            }
        })
    }

    fun fetchAudiotrackComments(itemId: String,
                      workflowId: String,
                      audiotrackId: String,
                      onSuccess: (List<CommentModel>) -> Unit,
                      onFailure: (ErrorType) -> Unit) {
        remoteItemModule.getAudioTrackComments(itemId, workflowId, audiotrackId
                , object : RemoteCallback<List<CommentModel>> {
            override fun onResponse(result: List<CommentModel>?, hasMore: Boolean, error: ErrorType?) {
                if(result != null){
                    // The removal is keyed by item, workflow and type only, not audiotrackId.
                    // Every stored AUDIO_TRACK comment of the item and workflow is cleared before
                    // this track's list is added.
                    localeCommentModule.subDeleteComments(itemId, workflowId, CommentModel.Type.AUDIO_TRACK)
                    localeCommentModule.addComments(itemId, workflowId, *result.toTypedArray())

                    onSuccess(result)
                }

                error?.apply(onFailure)
            }
        })
    }

    fun sendAudiotrackComment(itemId: String,
                      workflowId: String,
                      audiotrackId: String,
                      timecode: Double,
                      timecodeIn: Double?,
                      timecodeOut: Double?,
                      comment: String,
                      onSuccess: (CommentModel) -> Unit,
                      onFailure: (ErrorType) -> Unit) {
        remoteItemModule.postAudioTrackComment(itemId, workflowId, audiotrackId,timecode,timecodeIn,timecodeOut,
                comment, object : RemoteCallback<CommentModel> {
            override fun onResponse(result: CommentModel?, hasMore: Boolean, error: ErrorType?) {
                result?.apply {
                    // The posted comment goes into the local store, so getComments returns it
                    // without a refetch.
                    localeCommentModule.addComments(itemId, workflowId, this)
                    onSuccess(this)
                }

                error?.apply(onFailure)
            }
        })
    }

    fun sendAssetComment(itemId: String,
                         workflowId: String,
                         audiotrackId: String,
                         comment: String,
                         onSuccess: (CommentModel) -> Unit,
                         onFailure: (ErrorType) -> Unit) {
        remoteItemModule.postAssetComment(itemId, workflowId, audiotrackId, comment, object : RemoteCallback<CommentModel> {
            override fun onResponse(result: CommentModel?, hasMore: Boolean, error: ErrorType?) {
                result?.apply {
                    localeCommentModule.addComments(itemId, workflowId, this)
                    onSuccess(this)
                }

                error?.apply(onFailure)
            }
        })
    }

    fun sendReply(itemId: String,
                  workflowId: String,
                  commentId: String,
                  reply: String,
                  onSuccess: (CommentModel) -> Unit,
                  onFailure: (ErrorType) -> Unit) {
        remoteItemModule.postReply(itemId, workflowId, commentId, reply,
                object : RemoteCallback<CommentModel.ReplyModel> {
            override fun onResponse(result: CommentModel.ReplyModel?, hasMore: Boolean, error: ErrorType?) {
                result?.apply {
                    // The parent comment is looked up in the local store only. If its id is not
                    // cached, a new CommentModel() receives the reply instead.
                    val model = localeCommentModule.getComments(itemId, workflowId).find { it.id == commentId } ?: CommentModel()
                    model.replies.add(result)
                    // The parent is stored again so the local copy carries the reply. onSuccess
                    // gets the parent CommentModel, not the ReplyModel.
                    localeCommentModule.addComments(itemId, workflowId, model)
                    onSuccess(model)
                }

                error?.apply(onFailure)
            }
        })
    }
}
