/*
 * Turns a login response into controller calls. On success it reports login success, then picks a
 * session from the number of groups. On failure it converts each error into a display error in the
 * login domain.
 */
package com.tordario.tata.contract.login

import com.tordario.tata.R
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain

class LoginPresenter : LoginContract.Presenter() {

    override fun presentLoginResponse(response: LoginContract.LoginResponse) {
        val groups = response.groups
        val errors = response.errors
        if (errors.isEmpty()) {
            // Success is reported even when no group is found, and the no-group error follows it.
            output.showLoginSuccess()
            when {
                groups.isEmpty() -> {
                    output.showNoGroupError(resources.getString(R.string.errorNoGroup))
                }
                groups.size == 1 -> {
                    output.showSession(SessionModel(groups.first()))
                }
                else -> output.showSession(null)
            }
        } else {
            val displayErrors = ArrayList<Pair<LoginContract.LoginError, DisplayError>>()
            // Each error keeps its field tag and its order, so the controller can place each
            // message next to its field.
            errors.forEach { displayErrors.add(Pair(it.first, DisplayError.build(ErrorDomain.LOGIN, it.second))) }
            output.showLoginErrors(displayErrors)
        }
    }
}
