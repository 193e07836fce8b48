/*
 * Turns API log entries into domain log models. For each entry it first builds optional pieces
 * (users, item, workflow, organization, group, comment, reply) from the payload and meta objects.
 * It then picks a concrete log model from the entry's type string, and only does so when every
 * piece that type needs is present. Entries with an unknown type or a missing required piece
 * become null. The public list function then drops them, so the output can be shorter than the
 * input.
 */
@file:JvmName("ApiLogModelKt")

package com.tordario.tata.worker.store.remote.retrofit.model

import com.tordario.tata.model.log.AddCommentLogModel
import com.tordario.tata.model.log.AddReplyLogModel
import com.tordario.tata.model.log.ApproveLogModel
import com.tordario.tata.model.log.AssignLogModel
import com.tordario.tata.model.log.LogModel
import com.tordario.tata.model.log.RejectLogModel
import com.tordario.tata.model.log.content.CommentLogModel
import com.tordario.tata.model.log.content.GroupLogModel
import com.tordario.tata.model.log.content.ItemLogModel
import com.tordario.tata.model.log.content.OrganizationLogModel
import com.tordario.tata.model.log.content.ReplyLogModel
import com.tordario.tata.model.log.content.UserLogModel
import com.tordario.tata.model.log.content.WorkflowLogModel

/**
 * mapNotNull keeps the input order and silently skips entries that fail to convert. An empty list
 * gives an empty list.
 */
fun List<ApiLogModel>.fromApi(): List<LogModel> {
    return mapNotNull { apiLogModel ->
        apiLogModel.fromApi()
    }
}

/**
 * Returns null when the type is not one of the five handled strings, or when that type lacks a
 * required piece.
 */
private fun ApiLogModel.fromApi(): LogModel? {
    // Each piece is null only when its payload object is missing. Missing fields inside a present
    // object become empty strings, so a present object always yields a model.
    val toUser = payload?.toUser?.run {
        UserLogModel(
            id = id.orEmpty(),
            firstName = firstname.orEmpty(),
            lastName = lastname.orEmpty(),
            email = email.orEmpty()
        )
    }
    val currentUser = payload?.currentUser?.run {
        UserLogModel(
            id = id.orEmpty(),
            firstName = firstname.orEmpty(),
            lastName = lastname.orEmpty(),
            email = email.orEmpty()
        )
    }
    val item = payload?.item?.run {
        ItemLogModel(
            id = id.orEmpty(),
            name = title.orEmpty(),
            state = state.orEmpty(),
            mediaType = mediaType.orEmpty()
        )
    }
    // A missing workflow id becomes 0 rather than making the workflow null.
    val workflow = payload?.workflow?.run {
        WorkflowLogModel(
            id = id ?: 0,
            type = type.orEmpty()
        )
    }
    val organization = payload?.organization?.run {
        OrganizationLogModel(
            id = id.orEmpty(),
            name = name.orEmpty()
        )
    }
    val group = payload?.group?.run {
        GroupLogModel(
            id = id.orEmpty(),
            name = name.orEmpty()
        )
    }
    val comment = payload?.comment?.run {
        CommentLogModel(
            id = id.orEmpty(),
            type = type.orEmpty(),
            content = content.orEmpty()
        )
    }
    // The payload comment is treated as the reply and the meta parent comment as the comment being
    // answered. For example, payload comment "c2" with parent "c1" gives replyId "c2" and
    // commentId "c1". Both objects must exist, or the reply is null.
    val reply = if (meta?.parentComment != null && payload?.comment != null) {
        ReplyLogModel(
            replyId = payload?.comment?.id.orEmpty(),
            reply = payload?.comment?.content.orEmpty(),
            commentId = meta?.parentComment?.id.orEmpty(),
            commentType = meta?.parentComment?.type.orEmpty(),
            comment = meta?.parentComment?.content.orEmpty()
        )
    } else {
        null
    }
    // A missing timestamp falls back to 0L, so it never causes an entry to be dropped.
    val timestamp = timestamp ?: 0L
    // Matching is exact and case-sensitive. A null type becomes an empty string and lands in the
    // else branch.
    return when (type.orEmpty()) {
        "ASSIGN_ITEM" -> {
            // Assignment is the only type that needs toUser, which makes six required pieces in
            // all.
            if (toUser != null && currentUser != null && item != null && workflow != null && organization != null && group != null) {
                AssignLogModel(
                    toUser = toUser,
                    workflow = workflow,
                    organization = organization,
                    group = group,
                    item = item,
                    currentUser = currentUser,
                    timestamp = timestamp,
                    message = message.orEmpty()
                )
            } else {
                null
            }
        }
        "APPROVE_ITEM" -> {
            // Approve and reject need the same five pieces: no target user and no comment.
            if (currentUser != null && item != null && workflow != null && organization != null && group != null) {
                ApproveLogModel(
                    workflow = workflow,
                    organization = organization,
                    group = group,
                    item = item,
                    currentUser = currentUser,
                    timestamp = timestamp,
                    message = message.orEmpty()
                )
            } else {
                null
            }
        }
        "REJECT_ITEM" -> {
            if (currentUser != null && item != null && workflow != null && organization != null && group != null) {
                RejectLogModel(
                    workflow = workflow,
                    organization = organization,
                    group = group,
                    item = item,
                    currentUser = currentUser,
                    timestamp = timestamp,
                    message = message.orEmpty()
                )
            } else {
                null
            }
        }
        "ADD_COMMENT" -> {
            // A comment log needs the comment but not the group, so an entry without a group still
            // converts here.
            if (currentUser != null && item != null && comment != null && workflow != null && organization != null) {
                AddCommentLogModel(
                    comment = comment,
                    workflow = workflow,
                    organization = organization,
                    item = item,
                    currentUser = currentUser,
                    timestamp = timestamp,
                    message = message.orEmpty()
                )
            } else {
                null
            }
        }
        "ADD_REPLY" -> {
            // The reply piece exists only when meta carries a parent comment, so replies without
            // one are dropped.
            if (currentUser != null && item != null && comment != null && reply != null && workflow != null && organization != null) {
                AddReplyLogModel(
                    comment = comment,
                    reply = reply,
                    workflow = workflow,
                    organization = organization,
                    item = item,
                    currentUser = currentUser,
                    timestamp = timestamp,
                    message = message.orEmpty()
                )
            } else {
                null
            }
        }
        else -> null
    }
}
