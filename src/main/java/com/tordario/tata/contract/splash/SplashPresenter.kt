/*
 * Chooses the next screen from the splash result.
 */
package com.tordario.tata.contract.splash

import com.tordario.tata.model.SessionModel

internal class SplashPresenter: SplashContract.Presenter() {

    override fun presentResponse(response: SplashContract.InitResponse) {

        val groups = response.groups
        if(response.logged) {
            // Only exactly one group opens a session directly; zero or several groups give
            // showSession(null).
            if(groups.size == 1) {
                output.showSession(SessionModel(groups.first()))
            } else {
                output.showSession(null)
            }
        } else {
            output.showLoginScreen()
        }
    }

}
