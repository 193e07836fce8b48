/*
 * Open comment record holding an id, type and content; ReplyLogModel extends it.
 */
package com.tordario.tata.model.log.content

open class CommentLogModel(
  val id: String,
  val type: String,
  val content: String
)
