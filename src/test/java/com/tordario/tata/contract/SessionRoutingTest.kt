/*
 * Feeds the splash and login presenters responses built from two groups, with stub controllers
 * that append each call to `shown`. The tests then compare the ordered list of what a screen was
 * told: a session, null for an open choice, "login", "success", or error texts. JUnit makes a new
 * instance per test, so `shown` starts empty in each one.
 */
package com.tordario.tata.contract

import com.tordario.tata.R
import com.tordario.tata.contract.login.LoginContract
import com.tordario.tata.contract.login.LoginPresenter
import com.tordario.tata.contract.splash.SplashContract
import com.tordario.tata.contract.splash.SplashPresenter
import com.tordario.tata.model.Action
import com.tordario.tata.model.GroupModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * How the splash and login presenters route the user's groups: one group opens its session, none
 * or several leave the choice open, and login without a group shows an error instead.
 * Robolectric gives the presenters the app's resources for their texts.
 */
@RunWith(RobolectricTestRunner::class)
class SessionRoutingTest {

    /**
     * One group per right: a FORCE_APPROVAL group is expected to give the ADMIN role, and a REVIEW
     * group the REVIEWER role.
     */
    private val admins = GroupModel("g1", "Admins", listOf(Action.FORCE_APPROVAL))
    private val reviewers = GroupModel("g2", "Reviewers", listOf(Action.REVIEW))

    /** What a view was told, in order. */
    private val shown = ArrayList<Any?>()

    /**
     * Each call builds a new presenter but appends to the same `shown`, so several calls in one
     * test record their answers in order.
     */
    private fun splash(logged: Boolean, groups: List<GroupModel>) {
        val presenter = SplashPresenter()
        presenter.output = object : SplashContract.Controller {
            override fun showLoginScreen() { shown.add("login") }
            override fun showSession(session: SessionModel?) { shown.add(session) }
        }
        presenter.presentResponse(SplashContract.InitResponse(groups, logged))
    }

    /**
     * Error texts are recorded as messages paired with their fields, so they can be compared with
     * resource strings.
     */
    private fun login(response: LoginContract.LoginResponse) {
        val presenter = LoginPresenter()
        presenter.output = object : LoginContract.Controller {
            override fun showLoginErrors(displayErrors: List<Pair<LoginContract.LoginError, DisplayError>>) {
                shown.add(displayErrors.map { it.first to it.second.message })
            }
            override fun showLoginSuccess() { shown.add("success") }
            override fun showNoGroupError(error: String) { shown.add(error) }
            override fun showSession(session: SessionModel?) { shown.add(session) }
        }
        presenter.presentLoginResponse(response)
    }

    /**
     * Texts are resolved from the app's resources rather than written out, so the tests follow the
     * strings file.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun splashOpensTheSessionOfASingleGroupWithItsRights() {
        splash(true, listOf(admins))
        val session = shown.single() as SessionModel
        assertEquals("g1", session.groupId)
        assertEquals(SessionModel.Role.ADMIN, session.role)
    }

    @Test
    fun splashLeavesTheChoiceOpenForNoneOrSeveralGroupsAndSendsTheLoggedOutToLogin() {
        splash(true, listOf(admins, reviewers))
        splash(true, listOf())
        splash(false, listOf(reviewers))
        // A logged-out user goes to login even with exactly one group; both other cases give null,
        // which leaves the choice open.
        assertEquals(listOf(null, null, "login"), shown)
    }

    @Test
    fun loginOpensTheSessionOfASingleGroupAndLeavesSeveralOpen() {
        login(LoginContract.LoginResponse(groups = listOf(reviewers)))
        // showLoginSuccess comes before showSession, so the session is the second entry.
        assertEquals("success", shown[0])
        assertEquals("g2", (shown[1] as SessionModel).groupId)
        assertEquals(SessionModel.Role.REVIEWER, (shown[1] as SessionModel).role)

        shown.clear()
        login(LoginContract.LoginResponse(groups = listOf(admins, reviewers)))
        // Several groups still report success, followed by a null session.
        assertEquals(listOf("success", null), shown)
    }

    @Test
    fun loginWithoutAGroupShowsTheNoGroupErrorAndNoSession() {
        login(LoginContract.LoginResponse(groups = listOf()))
        // No group gives success followed by the no-group text, and showSession is never called.
        assertEquals(listOf("success", string(R.string.errorNoGroup)), shown)
    }

    @Test
    fun loginErrorsAreShownEachOnItsFieldAndNoSessionOpens() {
        // A group is present, yet errors are returned; the expectation shows that only the error
        // list is shown, with no success and no session, and that the API error is kept with its
        // key.
        login(LoginContract.LoginResponse(groups = listOf(admins), errors = listOf(
            LoginContract.LoginError.EMAIL to ErrorType.INVALID_EMAIL,
            LoginContract.LoginError.API to ErrorType.INVALID_CREDENTIALS)))
        assertEquals(listOf(listOf(
            LoginContract.LoginError.EMAIL to string(R.string.errorInvalidEmail),
            LoginContract.LoginError.API to string(R.string.errorInvalidCredentials))), shown)
    }
}
