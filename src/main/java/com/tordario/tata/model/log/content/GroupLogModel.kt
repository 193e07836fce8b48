/*
 * Group id and name, both defaulting to empty strings, so it can be built without arguments.
 */
package com.tordario.tata.model.log.content

data class GroupLogModel(
  val id: String = "",
  val name: String = ""
)
