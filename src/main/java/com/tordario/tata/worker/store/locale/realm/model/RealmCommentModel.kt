package com.tordario.tata.worker.store.locale.realm.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * <h1>RealmCommentModel</h1>
 * <p>
 * The RealmCommentModel class is the comment model in Realm database
 * </p>
 */
open class RealmCommentModel : RealmObject() {

    @PrimaryKey
    var id = ""
    var content = ""
    var createdAt: Long = 0L
    var authorId = ""
    var authorFullName = ""
    var authorFirstName = ""
    var authorLastName = ""

    /**
     * Null means no audio track is named, which is distinct from an empty name.
     */
    var audioTrackName: String? = null
    var timecode: Double = 0.0
    /**
     * Null means no in or out point was set, unlike timecode, which defaults to 0.0.
     */
    var timecodeIn: Double? = null
    var timecodeOut: Double? = null

    var type = ""

    /**
     * Replies are stored as linked Realm objects inside the comment rather than found through a
     * foreign key.
     */
    var replies: RealmList<RealmReplyModel> = RealmList()

    /**
     * @property itemId, is like a foreign key, to know which item this comment belongs to
     */
    @Index
    var itemId = ""

    @Index
    var workflowId = ""

    /**
     * @property isDeleted, marks the comment as deleted
     */
    @Index
    var isDeleted = false

    /**
     * The strings must stay equal to the property names, or queries using them fail at runtime.
     */
    companion object {
        val ID = "id"
        val ITEM_ID = "itemId"
        val WORKFLOW_ID = "workflowId"
        val TYPE = "type"
        val IS_DELETED = "isDeleted"
    }
}
