/*
 * Chooses the home screen's back button and tab list from the worker caches and the session role,
 * and sends each one to the presenter; logout drops worker state.
 */
package com.tordario.tata.contract.home

import com.tordario.tata.model.SessionModel
import com.tordario.tata.worker.CategoryWorker
import com.tordario.tata.worker.GroupWorker
import com.tordario.tata.worker.WorkerManager

internal class HomeInteractor : HomeContract.Interactor() {

    override fun init(request: HomeContract.InitRequest) {
        val session = request.session
        val categories = CategoryWorker.categories
        // Having more than one category, or else more than one group, means there is a level to go
        // back to; one category and one group gives LOGOUT.
        if (categories.size > 1) {
            output.presentBackButton(HomeContract.BackResponse(HomeContract.BackButton.PREVIOUS))
        } else {
            val groups = GroupWorker.groups
            if (groups.size > 1) {
                output.presentBackButton(HomeContract.BackResponse(HomeContract.BackButton.PREVIOUS))
            } else {
                output.presentBackButton(HomeContract.BackResponse(HomeContract.BackButton.LOGOUT))
            }
        }

        val tabs = ArrayList<HomeContract.Tab>()

        // Tabs keep this order, and only reviewers get WORK placed between PROJECT and ACTIVITY.
        tabs.add(HomeContract.Tab.PROJECT)
        if (session.role == SessionModel.Role.REVIEWER) tabs.add(HomeContract.Tab.WORK)
        tabs.add(HomeContract.Tab.ACTIVITY)

        output.presentTab(HomeContract.TabResponse(tabs))
    }

    override fun logout() {
        WorkerManager.drop()
    }
}
