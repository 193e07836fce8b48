/*
 * Receives the id of a group whose row was tapped in GroupAdapter.
 */
package com.tordario.tata.ui.adapter.group

interface GroupListener {

    fun onGroupClicked(groupId: String)
}
