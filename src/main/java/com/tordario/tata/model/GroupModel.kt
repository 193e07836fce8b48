/*
 * Holds a group's id, name and list of actions, all defaulting to empty.
 */
package com.tordario.tata.model

data class GroupModel(

    var id: String = "",

    var name: String = "",

    var actions: List<Action> = emptyList()
)
