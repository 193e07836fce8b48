/*
 * Reply record whose last three parameters fill the inherited comment id, type and content.
 */
package com.tordario.tata.model.log.content

class ReplyLogModel(
  val replyId: String,
  val reply: String,
  commentId: String,
  commentType: String,
  comment: String
) : CommentLogModel(
  commentId,
  commentType, comment
)
