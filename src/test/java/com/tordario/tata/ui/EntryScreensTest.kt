/*
 * Runs the Splash, Login, Group and Category screens under Robolectric and checks which screen the
 * app lands on and what it shows. `login(user)` types a seed user's credentials and waits until
 * the app leaves Login or shows a dialog, then returns whatever activity is in front, so tests
 * assert on its type. `tap` finds a view by its text or its content description, so a control
 * labelled only by a description can be tapped too. It then climbs to the nearest clickable
 * ancestor and clicks it.
 */
package com.tordario.tata.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.tordario.tata.R
import com.tordario.tata.Screens
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.ui.activity.CategoryActivity
import com.tordario.tata.ui.activity.GroupActivity
import com.tordario.tata.ui.activity.HomeActivity
import com.tordario.tata.ui.activity.LoginActivity
import com.tordario.tata.worker.ServerTest
import com.tordario.tata.worker.GroupWorker
import com.tordario.tata.worker.UserWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The entry screens (Splash, Login, Group, Category) run as the app runs them, against the
 * stand-in server. Seed users: alice has one group, bob two (Newsroom, Quality control), carol none.
 */
@RunWith(RobolectricTestRunner::class)
class EntryScreensTest : ServerTest() {

    private val screens = Screens()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Matches the whole of any text anywhere under the window's decor view.
     */
    private fun Activity.shows(text: String) = screens.runUntil { text in Screens.texts(window.decorView) }

    /** Taps the nearest clickable view around the one showing [text] or described by it. */
    private fun Activity.tap(text: String) {
        val found = ArrayList<View>()
        assertTrue("$text not shown", screens.runUntil {
            // `findViewsWithText` appends to the list it is given, so the list is cleared before
            // each try and results from an earlier poll are not kept.
            window.decorView.findViewsWithText(found.apply { clear() }, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            found.isNotEmpty()
        })
        var view = found.first()
        // Climbs from the label to the view that handles clicks. The cast fails if no ancestor up
        // to the decor view is clickable.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun LoginActivity.login(email: String, password: String) {
        findViewById<EditText>(R.id.loginEmail)!!.setText(email)
        findViewById<EditText>(R.id.loginPassword)!!.setText(password)
        findViewById<View>(R.id.loginButton)!!.performClick()
    }

    private fun login(user: String): Activity {
        screens.start(LoginActivity.getIntent(app))
        screens.reach(LoginActivity::class.java).login("$user@tata.example", "$user-pw")
        // The result of `runUntil` is not asserted. The caller checks the returned activity
        // instead, and the carol case stays on Login with a dialog.
        screens.runUntil { screens.current !is LoginActivity || Screens.dialog() != null }
        return screens.current!!
    }

    @Test
    fun startWhileLoggedOutReachesLoginAfterTheSplash() {
        // The app starts through its launcher entry, and the Splash screen must lead on to Login
        // when nobody is logged in.
        screens.launch()
        screens.reach(LoginActivity::class.java)
    }

    @Test
    fun anEmptyEmailShowsOnItsFieldAndABadPasswordInADialog() {
        screens.start(LoginActivity.getIntent(app))
        val login = screens.reach(LoginActivity::class.java)
        login.login("", "wrong")
        // Gives a dialog time to appear, so that `assertNull` below checks that none came and is
        // not just too early.
        screens.run(200)
        assertEquals(app.getString(R.string.errorFieldRequired), login.findViewById<EditText>(R.id.loginEmail)!!.error?.toString())
        // An empty field is reported on the field itself and no request is sent, so no dialog
        // appears.
        assertNull(Screens.dialog())

        login.login("alice@tata.example", "wrong")
        // A wrong password needs an answer from the server, so the dialog is waited for.
        assertTrue(screens.runUntil { Screens.dialog() != null })
        val texts = Screens.texts(Screens.dialog()!!.window!!.decorView)
        assertTrue(texts.toString(), app.getString(R.string.errorLoginTitle) in texts && app.getString(R.string.errorInvalidCredentials) in texts)
        assertTrue(screens.current is LoginActivity)
    }

    @Test
    fun loginLeadsOneGroupToCategoriesSeveralToGroupsAndNoGroupToAMessage() {
        // One group leads straight to its categories and two lead to the group list. With none,
        // the app stays on Login and shows a dialog.
        assertTrue(login("alice") is CategoryActivity)
        // Each call starts a new Login screen, so the three logins run one after another within a
        // single test.
        assertTrue(login("bob") is GroupActivity)
        assertTrue(login("carol") is LoginActivity)
        assertTrue(app.getString(R.string.errorNoGroup) in Screens.texts(Screens.dialog()!!.window!!.decorView))
    }

    @Test
    fun pickingAGroupOpensItsCategoriesWhoseBackReturnsToTheGroups() {
        login("bob").tap("Quality control")
        val category = screens.reach(CategoryActivity::class.java)
        assertTrue(category.shows("Documentaries"))
        // The back control is found by its string, which may be its text or its content
        // description.
        category.tap(app.getString(R.string.back))
        screens.reach(GroupActivity::class.java)
    }

    @Test
    fun pickingACategoryOpensHomeWithTheCategoryInTheSession() {
        login("alice").tap("Sport")
        val home = screens.reach(HomeActivity::class.java)
        // "Sport" has the category id C2, and it reaches Home inside the session extra.
        assertEquals("C2", home.intent.getParcelableExtra<SessionModel>(Extras.SESSION)!!.categoryId)
    }

    @Test
    fun logoutFromGroupsReturnsToLoginWithTheLocalStoreDropped() {
        val group = login("bob")
        assertTrue(UserWorker.isUserLogged())
        group.tap(app.getString(R.string.logout))
        screens.reach(LoginActivity::class.java)
        assertTrue(group.isFinishing)
        assertFalse(UserWorker.isUserLogged())
        // Logging out drops the cached groups too, not only the logged-in user.
        assertTrue(GroupWorker.groups.isEmpty())
    }

    @Test
    fun anExpiredSessionClosesTheScreensAndOpensLogin() {
        val group = login("bob")
        // Past the refresh token's life: the categories call gets 401 and the refresh fails.
        server.advanceClock(31L * 24 * 60 * 60 * 1000)
        group.tap("Newsroom")
        screens.reach(LoginActivity::class.java)
        // `single` also checks that exactly one Category screen was started, and that screen is
        // finishing.
        assertTrue(screens.started.filterIsInstance<CategoryActivity>().single().isFinishing)
        assertFalse(UserWorker.isUserLogged())
    }
}
