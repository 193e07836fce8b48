/*
 * Declares the group screen's roles and messages. The controller sends requests to the interactor,
 * which builds response objects for the presenter. The presenter turns them into display values,
 * such as id and name pairs, or a session for the controller. Each base class holds an output
 * reference to the next role.
 */
package com.tordario.tata.contract.group

import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.GroupModel
import com.tordario.tata.model.SessionModel

class GroupContract {

    data class GroupRequest(val groupId: String)
    data class GroupsResponse(val groups: List<GroupModel>)
    data class GroupResponse(val group: GroupModel)

    data class DisplayGroup(val id: String, val name: String)

    interface Controller: BaseController {
        fun showGroups(displayGroups: List<DisplayGroup>)
        fun showSession(session: SessionModel)
    }

    abstract class Interactor: BaseInteractor<Presenter>() {
        abstract fun getGroups()
        abstract fun selectGroup(request: GroupRequest)
        abstract fun logout()
    }

    abstract class Presenter: BasePresenter<Controller>() {
        abstract fun presentGroups(response: GroupsResponse)
        abstract fun presentSelectedGroup(response: GroupResponse)
    }
}
