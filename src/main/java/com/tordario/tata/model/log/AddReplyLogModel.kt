/*
 * Log entry that adds a comment, a reply, a workflow and an organization to the shared LogModel
 * fields.
 */
package com.tordario.tata.model.log

import com.tordario.tata.model.log.content.CommentLogModel
import com.tordario.tata.model.log.content.ItemLogModel
import com.tordario.tata.model.log.content.OrganizationLogModel
import com.tordario.tata.model.log.content.ReplyLogModel
import com.tordario.tata.model.log.content.UserLogModel
import com.tordario.tata.model.log.content.WorkflowLogModel

/**
 * ReplyLogModel extends CommentLogModel, so reply carries its own comment id, type and text
 * separately from comment.
 */
class AddReplyLogModel(
  val comment: CommentLogModel,
  val reply: ReplyLogModel,
  val workflow: WorkflowLogModel,
  val organization: OrganizationLogModel,
  item: ItemLogModel,
  currentUser: UserLogModel,
  timestamp: Long,
  message: String
) : LogModel(item, currentUser, timestamp, message)
