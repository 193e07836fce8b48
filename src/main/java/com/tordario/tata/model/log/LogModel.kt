/*
 * Abstract base that every log entry here extends, holding the item, current user, timestamp and
 * message.
 */
package com.tordario.tata.model.log

import com.tordario.tata.model.log.content.ItemLogModel
import com.tordario.tata.model.log.content.UserLogModel

abstract class LogModel(
  val item: ItemLogModel,
  val currentUser: UserLogModel,
  val timestamp: Long,
  val message: String
)
