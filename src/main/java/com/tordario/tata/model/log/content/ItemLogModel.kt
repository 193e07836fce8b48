/*
 * Item id, name, state and media type, all defaulting to empty strings.
 */
package com.tordario.tata.model.log.content

data class ItemLogModel(
  val id: String = "",
  val name: String = "",
  val state: String = "",
  val mediaType: String = ""
)
