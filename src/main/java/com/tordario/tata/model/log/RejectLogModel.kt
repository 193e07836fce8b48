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
 * Its fields match ApproveLogModel exactly, so only the class type separates a rejection entry
 * from an approval.
 */
class RejectLogModel(
  val workflow: WorkflowLogModel,
  val organization: OrganizationLogModel,
  val group: GroupLogModel,
  item: ItemLogModel,
  currentUser: UserLogModel,
  timestamp: Long,
  message: String
) : LogModel(item, currentUser, timestamp, message)
