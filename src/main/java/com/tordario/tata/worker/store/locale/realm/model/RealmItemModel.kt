/*
 * Realm record for a media item, keyed by id. It holds descriptive, timing and size fields, an
 * optional link to its current workflow record and a list of proxy streaming URL records. The
 * isDeleted flag is indexed for filtering, and the companion names fields for queries.
 */
package com.tordario.tata.worker.store.locale.realm.model

import com.tordario.tata.tools.Constants
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class RealmItemModel : RealmObject() {

    @PrimaryKey
    var id: String = ""
    var imageUrl: String = ""
    var name: String = ""
    var description: String = ""
    var technicalsMetaData: String = ""
    var rejectEmails : String = ""
    var duration: Double = 0.0
    var startTimeOffset: Double = 0.0
    /**
     * Starts at the app-wide default until a real rate is set.
     */
    var framePerSecond: Float = Constants.DEFAULT_FPS // Frames per second
    var currentWorkflow: RealmWorkflowModel? = null
    var status: String = ""
    var url: String = ""
    /**
     * Initialised to an empty list so the field is never null.
     */
    var proxyStreamingUrls = RealmList<RealmProxyUrlsMapModel>()
    var businessMetaData: String = ""
    var lastModification = 0L
    var audioTrackCount = 0
    var width: Long = 0
    var height: Long = 0

    @Index
    var isDeleted = false

    /**
     * Realm queries refer to fields by name, so these strings must match the property names and
     * change with them.
     */
    companion object {
        val ID = "id"
        val IS_DELETED = "isDeleted"
    }

}
