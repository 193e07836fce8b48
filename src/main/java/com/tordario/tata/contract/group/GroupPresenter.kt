/*
 * Maps group responses onto the inherited output: each group becomes a DisplayGroup of its id and
 * name, and a selected group is wrapped in a new SessionModel for showSession.
 */
package com.tordario.tata.contract.group

import com.tordario.tata.model.SessionModel

class GroupPresenter : GroupContract.Presenter() {

    override fun presentGroups(response: GroupContract.GroupsResponse) {
        output.showGroups(response.groups.map { GroupContract.DisplayGroup(it.id, it.name) })
    }

    override fun presentSelectedGroup(response: GroupContract.GroupResponse) {
        output.showSession(SessionModel(response.group))
    }
}
