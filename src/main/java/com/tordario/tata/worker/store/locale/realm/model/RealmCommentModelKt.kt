/*
 * Converts comments between the domain CommentModel and the Realm-stored RealmCommentModel,
 * copying every field one to one and recursing into replies. Going to Realm, the caller must
 * supply the item and workflow ids, which the domain model does not carry; coming back, those ids
 * are dropped.
 */
package com.tordario.tata.worker.store.locale.realm.model

import com.tordario.tata.model.CommentModel
import io.realm.RealmList

fun RealmCommentModel.fromRealm(): CommentModel {

    return CommentModel().also {
        it.id = this.id
        it.content = this.content
        it.createdAt = this.createdAt
        it.authorId = this.authorId
        it.authorFullName = this.authorFullName
        it.authorFirstName = this.authorFirstName
        it.authorLastName = this.authorLastName
        it.audioTrackName = this.audioTrackName
        it.timecode = this.timecode
        it.timecodeIn = this.timecodeIn
        it.timecodeOut = this.timecodeOut
        // valueOf throws IllegalArgumentException when the stored string matches no Type constant,
        // and nothing here catches it.
        it.type = CommentModel.Type.valueOf(this.type)
        it.replies = this.replies.map { reply -> reply.fromRealm() }.toMutableList()
    }

}

fun CommentModel.toRealm(itemId: String, workflowId : String): RealmCommentModel {
    return RealmCommentModel().also {
        it.id = this.id
        it.content = this.content
        it.createdAt = this.createdAt
        it.authorId = this.authorId
        it.authorFullName = this.authorFullName
        it.authorFirstName = this.authorFirstName
        it.authorLastName = this.authorLastName
        it.audioTrackName = this.audioTrackName
        it.timecode = this.timecode
        it.timecodeIn = this.timecodeIn
        it.timecodeOut = this.timecodeOut
        // An enum's toString yields its constant name unless overridden, which is the form
        // fromRealm parses back with valueOf.
        it.type = this.type.toString()
        it.itemId = itemId
        it.workflowId = workflowId
        // A fresh RealmList is created and filled, so the Realm object never holds the domain list
        // itself.
        it.replies = RealmList()
        it.replies.addAll(this.replies.map { reply -> reply.toRealm() })
    }
}
