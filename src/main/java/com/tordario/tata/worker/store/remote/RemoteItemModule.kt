/*
 * Contract for item operations: paged listing, reading the current workflow, sending email, and
 * reading and posting comments and replies on assets or audio tracks. Each call returns nothing
 * and passes its result or error to a RemoteCallback.
 */
package com.tordario.tata.worker.store.remote

import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.CommentModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiSendEmailBody

interface RemoteItemModule {
    /**
     * This is a paged listing; the callback's hasMore flag tells the caller whether to request the
     * next page. A null categoryId is allowed, and includeNotAssigned widens the query to items
     * that are not assigned.
     */
    fun getItems(
        page: Int,
        query: String,
        userId: String,
        groupId: String,
        categoryId: String?,
        includeNotAssigned: Boolean,
        callback: RemoteCallback<List<ItemModel>>)

    fun getCurrentWorkflow(itemId: String, groupId: String, callback: RemoteCallback<WorkflowModel>)

    /**
     * A reply is addressed by item, workflow and parent comment id together.
     */
    fun postReply(
        itemId: String,
        workflowId: String,
        commentId: String,
        reply: String,
        callback: RemoteCallback<CommentModel.ReplyModel>
    )

    /**
     * The callback receives the WorkflowModel, not a result specific to the email.
     */
    fun sendEmail(actionUrl: String, body: ApiSendEmailBody, callback: RemoteCallback<WorkflowModel>)

    fun getAudioTracks(itemId: String, callback: RemoteCallback<List<AudioTrackModel>>)

    // Comments
    fun getAudioTrackComments(itemId: String, workflowId: String, audiotrackId: String, callback: RemoteCallback<List<CommentModel>>)

    fun getAssetComments(itemId: String, workflowId: String, callback: RemoteCallback<List<CommentModel>>)

    /**
     * timecode is required, while timecodeIn and timecodeOut are nullable and may be omitted.
     */
    fun postAudioTrackComment(
        itemId: String,
        workflowId: String,
        audioTrackId: String,
        timecode: Double,
        timecodeIn: Double?,
        timecodeOut: Double?,
        comment: String,
        callback: RemoteCallback<CommentModel>
    )

    /**
     * Unlike postAudioTrackComment, this call takes no timecode even though it receives an
     * audioTrackId.
     */
    fun postAssetComment(itemId: String, workflowId: String, audioTrackId: String, comment: String, callback: RemoteCallback<CommentModel>)
}
