/*
 * Stores a comment reply in Realm, keyed by its id. Two extension functions copy all seven fields
 * between the stored reply and CommentModel.ReplyModel, with no conversion of any value.
 */
package com.tordario.tata.worker.store.locale.realm.model

import com.tordario.tata.model.CommentModel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmReplyModel : RealmObject() {
    /**
     * Replies are stored and looked up by id. Any reply whose id is left at the default "" shares
     * that one key.
     */
    @PrimaryKey
    var id: String = ""
    var content: String = ""
    /**
     * Same Long value as the reply model's createdAt, copied unchanged.
     */
    var createdAt: Long = 0
    var authorId: String = ""
    var authorFullName: String = ""
    var authorFirstName: String = ""
    var authorLastName: String = ""
}

fun RealmReplyModel.fromRealm(): CommentModel.ReplyModel {
    return CommentModel.ReplyModel().apply {
        id = this@fromRealm.id
        content = this@fromRealm.content
        createdAt = this@fromRealm.createdAt
        authorId = this@fromRealm.authorId
        authorFullName = this@fromRealm.authorFullName
        authorFirstName = this@fromRealm.authorFirstName
        authorLastName = this@fromRealm.authorLastName
    }
}

fun CommentModel.ReplyModel.toRealm(): RealmReplyModel {
    return RealmReplyModel().apply {
        id = this@toRealm.id
        content = this@toRealm.content
        createdAt = this@toRealm.createdAt
        authorId = this@toRealm.authorId
        authorFullName = this@toRealm.authorFullName
        authorFirstName = this@toRealm.authorFirstName
        authorLastName = this@toRealm.authorLastName
    }
}
