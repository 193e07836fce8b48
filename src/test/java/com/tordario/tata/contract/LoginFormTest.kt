/*
 * Checks LoginInteractor's form validation by recording what it hands a stub presenter and
 * comparing the error list of its single response. Each case builds a fresh interactor, and the
 * expected errors are listed email first, then password.
 */
package com.tordario.tata.contract

import com.tordario.tata.contract.login.LoginContract
import com.tordario.tata.contract.login.LoginContract.LoginError.EMAIL
import com.tordario.tata.contract.login.LoginContract.LoginError.PASSWORD
import com.tordario.tata.contract.login.LoginInteractor
import com.tordario.tata.tools.error.ErrorType.FIELD_REQUIERED
import com.tordario.tata.tools.error.ErrorType.INVALID_EMAIL
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * LoginInteractor's form checks, which answer before any network call: each field gets at most
 * one error, and all of them come back together.
 */
class LoginFormTest {

    /**
     * The response is collected synchronously, so login must answer before returning; the
     * assertion also fails if it answers twice or not at all.
     */
    private fun errorsFor(email: String, password: String): List<Pair<LoginContract.LoginError, Any>> {
        val answers = ArrayList<LoginContract.LoginResponse>()
        val interactor = LoginInteractor()
        interactor.output = object : LoginContract.Presenter() {
            override fun presentLoginResponse(response: LoginContract.LoginResponse) {
                answers.add(response)
            }
        }
        interactor.login(LoginContract.LoginRequest(email, password))
        assertEquals(1, answers.size)
        return answers[0].errors
    }

    @Test
    fun anEmptyEmailIsRequiredNotInvalid() {
        // An empty email yields only the required error, never also an invalid one.
        assertEquals(listOf(EMAIL to FIELD_REQUIERED), errorsFor("", "secret"))
    }

    @Test
    fun anEmailWithoutDomainIsInvalid() {
        // One address has no domain after the @, the other has no @ at all; both give the invalid
        // error.
        assertEquals(listOf(EMAIL to INVALID_EMAIL), errorsFor("ada@", "secret"))
        assertEquals(listOf(EMAIL to INVALID_EMAIL), errorsFor("ada.example.org", "secret"))
    }

    @Test
    fun aWellFormedEmailPassesAndAnEmptyPasswordIsRequired() {
        assertEquals(listOf(PASSWORD to FIELD_REQUIERED), errorsFor("ada.lovelace@example.org", ""))
    }

    @Test
    fun emailAndPasswordErrorsComeBackTogether() {
        assertEquals(listOf(EMAIL to FIELD_REQUIERED, PASSWORD to FIELD_REQUIERED), errorsFor("", ""))
        // "ada" is non-empty but malformed, so the email gets the invalid error alongside the
        // required error on the password.
        assertEquals(listOf(EMAIL to INVALID_EMAIL, PASSWORD to FIELD_REQUIERED), errorsFor("ada", ""))
    }
}
