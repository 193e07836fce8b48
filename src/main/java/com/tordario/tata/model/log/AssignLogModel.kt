/*
 * Log entry that adds a target user, workflow, organization and group to the shared LogModel
 * fields.
 */
package com.tordario.tata.model.log

import com.tordario.tata.model.log.content.GroupLogModel
import com.tordario.tata.model.log.content.ItemLogModel
import com.tordario.tata.model.log.content.OrganizationLogModel
import com.tordario.tata.model.log.content.UserLogModel
import com.tordario.tata.model.log.content.WorkflowLogModel

/**
 * Two users appear: toUser is declared here and currentUser comes from LogModel, and both are
 * UserLogModel.
 */
class AssignLogModel(
  val toUser: UserLogModel,
  val workflow: WorkflowLogModel,
  val organization: OrganizationLogModel,
  val group: GroupLogModel,
  item: ItemLogModel,
  currentUser: UserLogModel,
  timestamp: Long,
  message: String
) : LogModel(item, currentUser, timestamp, message)
