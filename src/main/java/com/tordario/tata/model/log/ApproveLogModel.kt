/*
 * Log entry that adds the workflow, organization and group involved to the shared LogModel fields.
 */
package com.tordario.tata.model.log

import com.tordario.tata.model.log.content.GroupLogModel
import com.tordario.tata.model.log.content.ItemLogModel
import com.tordario.tata.model.log.content.OrganizationLogModel
import com.tordario.tata.model.log.content.UserLogModel
import com.tordario.tata.model.log.content.WorkflowLogModel

/**
 * Its fields match RejectLogModel exactly, so only the class type separates an approval entry from
 * a rejection.
 */
class ApproveLogModel(
  val workflow: WorkflowLogModel,
  val organization: OrganizationLogModel,
  val group: GroupLogModel,
  item: ItemLogModel,
  currentUser: UserLogModel,
  timestamp: Long,
  message: String
) : LogModel(item, currentUser, timestamp, message)
