/*
 * Keeps a local item cache in step with a remote item service and hands results to callers through
 * success and failure callbacks. getItem and getItemAudioTracks answer from the local store only.
 * Each fetch or send call asks the remote module, and in its callback writes the returned data
 * into the local item or audio track store before calling onSuccess. Remote errors go straight to
 * onFailure; because result and error are checked separately, a response carrying both would
 * trigger both callbacks.
 */
package com.tordario.tata.worker

import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiSendEmailBody

object ItemWorker {

    /**
     * Store modules are taken from Injector on first use, not when the object is created.
     */
    private val localeItemModule by lazy { Injector.localeStore.itemModule }
    private val remoteItemModule by lazy { Injector.remoteStore.itemModule }

    private val localeUserModule by lazy { Injector.localeStore.userModule }
    private val localeAudiotrackModule by lazy { Injector.localeStore.audiotrackModule }

    fun getItem(itemId: String): ItemModel? {
        return localeItemModule.getItem(itemId)
    }

    fun fetchItems(page: Int, query: String, groupId: String, categoryId: String? = null, includeNotAssigned: Boolean, onSuccess: (List<ItemModel>, hasMore: Boolean) -> Unit, onFailure: (ErrorType) -> Unit) {
        // Pages count from 1, and only page 1 resets the cache. With no current user, the user id
        // passed is an empty string.
        remoteItemModule.getItems(page, query, localeUserModule.currentUser?.id ?: "",  groupId, categoryId, includeNotAssigned, object : RemoteCallback<List<ItemModel>> {
            override fun onResponse(result: List<ItemModel>?, hasMore: Boolean, error: ErrorType?) {
                result?.let {
                    // The first page replaces the cached items
                    if(page == 1) {
                        // Runs before addItems so page 1 leaves only the fresh results cached;
                        // later pages append. An empty first page therefore clears the cache.
                        localeItemModule.subDeleteItems()
                    }

                    localeItemModule.addItems(*it.toTypedArray())
                    onSuccess(it, hasMore)
                }
                error?.let {
                    onFailure(it)
                }
            }
        })
    }

    fun updateItem(item: ItemModel) {
        // Writes the item through addItems, the same call the fetches use to store changed items.
        localeItemModule.addItems(item)
    }

    fun fetchCurrentWorkflow(itemId: String, groupId: String, onSuccess: (WorkflowModel) -> Unit, onFailure: (ErrorType) -> Unit) {
        remoteItemModule.getCurrentWorkflow(itemId, groupId, object: RemoteCallback<WorkflowModel> {
            override fun onResponse(result: WorkflowModel?, hasMore: Boolean, error: ErrorType?) {
                result?.let {
                    // The workflow is saved only onto an item that is already cached. If the item
                    // is not cached, a successful remote answer is still reported as NOT_FOUND.
                    localeItemModule.getItem(itemId)?.let { item ->
                        item.currentWorkflow = it
                        localeItemModule.addItems(item)

                        onSuccess(it)
                    } ?: kotlin.run {
                        onFailure(ErrorType.NOT_FOUND)
                    }
                }
                error?.let {
                    onFailure(it)
                }
            }
        })
    }

    fun getItemAudioTracks(itemId: String): List<AudioTrackModel> {
        return localeAudiotrackModule.getAudiotracks(itemId)
    }

    fun fetchItemAudioTracks(itemId: String, onSuccess: (List<AudioTrackModel>) -> Unit, onFailure: (ErrorType) -> Unit) {
        remoteItemModule.getAudioTracks(itemId, object : RemoteCallback<List<AudioTrackModel>> {
            override fun onResponse(result: List<AudioTrackModel>?, hasMore: Boolean, error: ErrorType?) {
                result?.let {
                    // The track count is updated only when the item is cached, but the tracks
                    // themselves are stored either way.
                    getItem(itemId)?.let { item ->
                        item.audioTrackCount = it.size
                        localeItemModule.addItems(item)
                    }

                    // Deleting first makes the stored tracks for this item exactly the fetched
                    // list, so an empty result leaves none.
                    localeAudiotrackModule.subDeleteAudiotracks(itemId)
                    localeAudiotrackModule.addAudiotracks(itemId, *it.toTypedArray())
                    onSuccess(it)
                }
                error?.let {
                    onFailure(it)
                }
            }
        })
    }

    fun sendEmail(actionUrl: String, body: ApiSendEmailBody, onSuccess: (WorkflowModel) -> Unit, onFailure: (ErrorType) -> Unit) {
        remoteItemModule.sendEmail(actionUrl, body, object : RemoteCallback<WorkflowModel> {
            override fun onResponse(result: WorkflowModel?, hasMore: Boolean, error: ErrorType?) {
                result?.let {
                    // The item is found from the workflow's own itemId, since this call takes no
                    // item id.
                    localeItemModule.getItem(result.itemId)?.let { item ->
                        item.currentWorkflow = it
                        localeItemModule.addItems(item)

                        onSuccess(it)
                    } ?: kotlin.run {
                        onFailure(ErrorType.NOT_FOUND)
                    }
                }
                error?.let {
                    onFailure(it)
                }
            }
        })
    }

}
