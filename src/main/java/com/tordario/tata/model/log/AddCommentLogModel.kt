/*
 * Log entry that adds a comment, its workflow and its organization to the shared LogModel fields.
 */
package com.tordario.tata.model.log

import com.tordario.tata.model.log.content.CommentLogModel
import com.tordario.tata.model.log.content.ItemLogModel
import com.tordario.tata.model.log.content.OrganizationLogModel
import com.tordario.tata.model.log.content.UserLogModel
import com.tordario.tata.model.log.content.WorkflowLogModel

/**
 * Only comment, workflow and organization are declared here; the last four parameters are stored
 * by LogModel.
 */
class AddCommentLogModel(
  val comment: CommentLogModel,
  val workflow: WorkflowLogModel,
  val organization: OrganizationLogModel,
  item: ItemLogModel,
  currentUser: UserLogModel,
  timestamp: Long,
  message: String
) : LogModel(item, currentUser, timestamp, message)
