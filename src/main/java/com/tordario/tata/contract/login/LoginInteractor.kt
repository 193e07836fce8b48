/*
 * Checks the login input and, if it passes, runs sign-in, the user fetch and the group fetch in
 * turn, sending one response to the presenter. Each network step starts only from the previous
 * step's success callback. The first failure adds an API error and ends the chain. Field errors
 * skip the network entirely.
 */
package com.tordario.tata.contract.login

import com.tordario.tata.tools.Constants
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.AuthWorker
import com.tordario.tata.worker.GroupWorker
import com.tordario.tata.worker.UserWorker
import java.util.regex.Pattern

class LoginInteractor : LoginContract.Interactor() {

    override fun login(request: LoginContract.LoginRequest) {
        val email = request.email
        val password = request.password

        val errors = ArrayList<Pair<LoginContract.LoginError, ErrorType>>()
        // At most one email error is recorded: an empty address reports a required field and is
        // not also tested against the pattern.
        when {
            email.isEmpty() -> errors.add(Pair(LoginContract.LoginError.EMAIL, ErrorType.FIELD_REQUIERED))
            !Pattern.matches(Constants.REGEX_EMAIL, email) -> errors.add(Pair(LoginContract.LoginError.EMAIL, ErrorType.INVALID_EMAIL))
        }

        // The password is checked on its own, so an empty email and an empty password give two
        // errors.
        if (password.isEmpty()) {
            errors.add(Pair(LoginContract.LoginError.PASSWORD, ErrorType.FIELD_REQUIERED))
        }

        // The error list is empty on this branch, so each failure callback below sends a list
        // holding only its own API error.
        if (errors.isEmpty()) {
            AuthWorker.login(
                email, password,
                {
                    UserWorker.fetchUser(
                        {
                            // The first parameter of fetchGroups keeps its default value
                            GroupWorker.fetchGroups(
                                onSuccess = { groups ->
                                    output.presentLoginResponse(LoginContract.LoginResponse(groups = groups))
                                },
                                onFailure = { errorType ->
                                    errors.add(Pair(LoginContract.LoginError.API, errorType))
                                    output.presentLoginResponse(LoginContract.LoginResponse(errors = errors))
                                }
                            )
                        },
                        { errorType ->
                            errors.add(Pair(LoginContract.LoginError.API, errorType))
                            output.presentLoginResponse(LoginContract.LoginResponse(errors = errors))
                        }
                    )
                },
                { errorType ->
                    errors.add(Pair(LoginContract.LoginError.API, errorType))
                    output.presentLoginResponse(LoginContract.LoginResponse(errors = errors))
                })
        } else {
            // For example, a valid email with an empty password arrives here with a single
            // PASSWORD / FIELD_REQUIERED pair.
            output.presentLoginResponse(LoginContract.LoginResponse(errors = errors))
        }
    }
}
