/*
 * Drives the Assign screen, its user picker, the item's metadata screen and the notifications
 * under Robolectric, and checks what each one shows and what reaches the server. Each test first
 * builds a SessionModel through the workers, in the order the app's own screens call them. It then
 * starts an activity from an intent carrying that session and polls `screens` until the expected
 * text appears. When one screen finishes with a result, the test hands that result to the caller
 * itself with `callOnActivityResult`. Views are found by the exact text they show: `view` searches
 * the tree depth first, and `tapRow` climbs from that text up to the list row that holds it.
 */
package com.tordario.tata.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.tordario.tata.R
import com.tordario.tata.Screens
import com.tordario.tata.Screens.Companion.texts
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.tools.navigation.Navigator
import com.tordario.tata.ui.activity.AssetActivity
import com.tordario.tata.ui.activity.AssignActivity
import com.tordario.tata.ui.activity.GroupUserActivity
import com.tordario.tata.ui.activity.NotifActivity
import com.tordario.tata.worker.ServerTest
import com.tordario.tata.worker.AssignWorker
import com.tordario.tata.worker.AuthWorker
import com.tordario.tata.worker.GroupWorker
import com.tordario.tata.worker.ItemWorker
import com.tordario.tata.worker.UserWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Assign screen with its user picker, the item's metadata and the notifications, run as screens
 * against the stand-in server (a tall screen, so that whole lists are laid out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AssignAssetNotifScreensTest : ServerTest() {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own `Screens`
     * and no started activity carries over from another test.
     */
    private val screens = Screens()
    /**
     * A getter, so the application is read again on each use rather than once when the instance is
     * built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** Waits for the answer that [call] hands to its callback; a failure is thrown. */
    private fun await(call: (answer: (Any?) -> Unit, failed: (Any) -> Unit) -> Unit) {
        // Success values and failures go into one list. A failure is wrapped as an AssertionError
        // so that it can be told apart once the wait ends.
        val answers = ArrayList<Any?>()
        // The failure's argument goes into the message, so a refused call fails the test with the
        // reason the worker gave.
        call({ answers.add(it) }, { answers.add(AssertionError("failed: $it")) })
        // The assert also fails when `call` invokes neither callback before `runUntil` gives up.
        assertTrue(screens.runUntil { answers.isNotEmpty() })
        // Any failure is rethrown only after the wait, on the test's own thread, so the test stops
        // at this call and not inside a callback.
        answers.filterIsInstance<AssertionError>().forEach { throw it }
    }

    /** Logs [user] in and loads the items of group G1 that are theirs or nobody's, as Login and Home do. */
    private fun session(user: String, itemId: String = ""): SessionModel {
        await { ok, failed -> AuthWorker.login("$user@tata.example", "$user-pw", { ok(Unit) }, failed) }
        // Each `await` returns only after its answer arrives, so fetching the user, then the
        // groups, then the items runs strictly after the login.
        await { ok, failed -> UserWorker.fetchUser(ok, failed) }
        await { ok, failed -> GroupWorker.fetchGroups(onSuccess = ok, onFailure = failed) }
        loadItems()
        // `first` throws if G1 is not among the fetched groups. `itemId` stays "" when the caller
        // passes none, as the notification tests do.
        return SessionModel(GroupWorker.groups.first { it.id == "G1" }).apply { this.itemId = itemId }
    }

    /**
     * The success callback's two arguments are ignored. The test waits only for the items to be
     * stored, and it calls this again after a server change so that a new screen reads fresh data.
     */
    private fun loadItems() = await { ok, failed -> ItemWorker.fetchItems(1, "", "G1", null, true, { _, _ -> ok(Unit) }, failed) }

    /** The text view showing [text] under [root]. */
    private fun view(root: View, text: String): TextView? = when {
        // Only a whole, exact match on a view that is shown counts, so a view that is hidden or
        // off screen and holds the same text is skipped.
        root is TextView && root.isShown && root.text.toString() == text -> root
        // `asSequence` makes the search stop at the first child subtree that holds a match, in
        // child order.
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { view(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * Returns the Boolean from `runUntil`, so every caller wraps it in `assertTrue` to fail when
     * the text never shows.
     */
    private fun Activity.shows(text: String) = screens.runUntil { view(window.decorView, text) != null }

    /** Taps the list row that shows [text]. */
    private fun Activity.tapRow(list: Int, text: String) {
        val root = findViewById<ViewGroup>(list)!!
        // Waits for the text first. Without this wait, the `!!` on the next line could fail only
        // because the list had not been laid out yet.
        assertTrue(shows(text))
        var row: View = view(root, text)!!
        // Climbs until the parent is the list itself, so the view clicked is the row, whose click
        // listener the adapter owns, and not the label inside it.
        while (row.parent !== root) row = row.parent as View
        row.performClick()
    }

    /**
     * Overloads the companion's `texts(View)` by parameter type. It resolves the id under this
     * activity and throws if the activity has no such view.
     */
    private fun Activity.texts(id: Int) = texts(findViewById<View>(id)!!)

    @Test
    fun assignShowsTheItemAndEachAssignActionWithItsAssignee() {
        // I01 is assigned already, so the list shows the action label followed by its assignee.
        screens.start(AssignActivity.getIntent(context, session("bob", "I01")))
        val assign = screens.reach(AssignActivity::class.java)
        assertTrue(assign.shows("Harbour strike, day two"))
        // An exact list, so any extra text shown in the list fails the test as well.
        assertEquals(listOf("Assign", "Bob Durand"), assign.texts(R.id.assignList))
    }

    @Test
    fun aUserPickedAfterASearchIsAssignedOnTheServerOnlyOnceChosen() {
        // The session is kept so the screen can be opened again at the end, after the server has
        // been updated.
        val session = session("bob", "I05")
        screens.start(AssignActivity.getIntent(context, session))
        val assign = screens.reach(AssignActivity::class.java)
        // I05 has no assignee, so "Anybody" is shown under the action.
        assertEquals(listOf("Assign", "Anybody"), assign.texts(R.id.assignList))
        // Nobody chosen yet: confirming is not offered.
        assertFalse(assign.findViewById<View>(R.id.assignButton)!!.isEnabled)

        assign.tapRow(R.id.assignList, "Assign")
        val picker = screens.reach(GroupUserActivity::class.java)
        // Waits for a name before reading the list, because the picker fills it once the group's
        // users are loaded.
        assertTrue(picker.shows("Bob Durand"))
        // Each user is shown as initials and then a full name, so two users give four texts.
        assertEquals(listOf("AM", "Alice Martin", "BD", "Bob Durand"), picker.texts(R.id.groupUserList))
        picker.findViewById<EditText>(R.id.groupUserSearch)!!.setText("dur")
        // "dur" in lower case must keep "Bob Durand", so the search ignores case. `runUntil` is
        // used because the list is refiltered after the text changes, not at once.
        assertTrue(screens.runUntil { picker.texts(R.id.groupUserList) == listOf("BD", "Bob Durand") })
        picker.tapRow(R.id.groupUserList, "Bob Durand")
        // The confirm button ends the picker; the assertion below waits until Assign is in front
        // again.
        picker.findViewById<View>(R.id.groupUserButton)!!.performClick()
        assertTrue(screens.runUntil { screens.current === assign })
        // Hands the picker's own result code and intent to Assign under the picker's request code,
        // as Android would deliver them.
        shadowOf(assign).callOnActivityResult(Navigator.GROUP_USER_REQUEST_CODE, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        assertTrue(screens.runUntil { assign.texts(R.id.assignList) == listOf("Assign", "Bob Durand") })
        // Confirming is offered only now that a user with an id has been chosen.
        assertTrue(assign.findViewById<View>(R.id.assignButton)!!.isEnabled)
        assign.findViewById<View>(R.id.assignButton)!!.performClick()
        assertTrue(screens.runUntil { assign.isFinishing })
        // RESULT_OK is set only after the server has accepted the assignation, since the screen
        // finishes only then.
        assertEquals(Activity.RESULT_OK, shadowOf(assign).resultCode)

        // The server now has Bob as the assignee.
        loadItems()
        // `loadItems` above refreshed the local items from the server, so this new Assign screen
        // reads the assignee the server now holds.
        screens.start(AssignActivity.getIntent(context, session))
        assertEquals(listOf("Assign", "Bob Durand"), screens.reach(AssignActivity::class.java).texts(R.id.assignList))
    }

    @Test
    fun aChoiceWithANameButNoIdLeavesConfirmingOff() {
        screens.start(AssignActivity.getIntent(context, session("bob", "I05")))
        val assign = screens.reach(AssignActivity::class.java)
        assign.tapRow(R.id.assignList, "Assign")
        // The picker is opened only to read its group id, which goes into the hand-built result
        // below.
        val picker = screens.reach(GroupUserActivity::class.java)
        // Nothing to send for it, so the assignation may not be confirmed.
        shadowOf(assign).callOnActivityResult(Navigator.GROUP_USER_REQUEST_CODE, Activity.RESULT_OK, Intent()
                .putExtra(Extras.GROUP_ID, picker.intent.getStringExtra(Extras.GROUP_ID)).putExtra(Extras.GROUP_NAME, "Anybody").putExtra(Extras.SELECTED_USER_ID, ""))
        // The result carries the name "Anybody" but an empty user id, so the button stays
        // disabled.
        assertFalse(assign.findViewById<View>(R.id.assignButton)!!.isEnabled)
    }

    @Test
    fun assetShowsTheMetadataSectionsAndAMultiSelectOpensItsChoicesWithTheChosenChecked() {
        screens.start(AssetActivity.getIntent(context, session("bob", "I01")))
        val asset = screens.reach(AssetActivity::class.java)
        // The metadata arrives asynchronously. Waiting for the topics value means the sections are
        // laid out before they are read.
        assertTrue(asset.shows("Politics, Sea"))
        val list = asset.texts(R.id.assetContainer)
        // Membership only, in any order. The message lists every text shown, so a failure shows
        // what the screen had instead.
        listOf("Genre", "Report", "Topics", "Politics, Sea", "Producer", "Newsroom", "Notifications", "news-desk@tata.example",
                "Frame rate", "25", "Codec", "H.264").forEach { assertTrue("$it in $list", it in list) }
        // Each value sits directly after its label: the index of "Politics, Sea" must be one more
        // than the index of "Topics".
        assertEquals(list.indexOf("Topics") + 1, list.indexOf("Politics, Sea"))

        // The row is found by its value, and tapping it opens the multi-select list of choices.
        asset.tapRow(R.id.assetList, "Politics, Sea")
        assertTrue(asset.shows("Football"))
        // A choice's check mark is looked up in the same parent as its label, and counts as
        // checked when it is shown.
        val checked = listOf("Politics", "City", "Football", "Sea").associateWith { choice ->
            (view(asset.window.decorView, choice)!!.parent as ViewGroup).findViewById<View>(R.id.assetSelectCheck)!!.isShown
        }
        // Exactly the two chosen topics, Politics and Sea, are checked; City and Football are not.
        assertEquals(mapOf("Politics" to true, "City" to false, "Football" to false, "Sea" to true), checked)

        asset.onBackPressed()
        // Back leaves the list of choices for the sections again, not the screen.
        assertTrue(asset.shows("Frame rate"))
    }

    @Test
    fun aGroupInsideAGroupOpensItsChildren() {
        // The session is built first so that I01 is in the local store before its metadata is
        // edited.
        val session = session("bob", "I01")
        // The app keeps one level of group children from the server's GraphQL answer, so the item's
        // contact group is put inside another group here, as a nested group would arrive.
        ItemWorker.getItem("I01")!!.let { item ->
            val contacts = org.json.JSONObject(item.businessMetaData).getJSONObject("notificationList")
            // The fetched `notificationList` object is placed unchanged as the only child of a new
            // group with the id "contacts".
            item.businessMetaData = """{"contacts": {"id": "contacts", "type": "group", "label": "Contacts", "order": 1,
                "children": [{"notificationList": $contacts}]}}"""
            // The changed item is written back to the local store, which is where the activity
            // started below reads it from.
            Injector.localeStore.itemModule.addItems(item)
        }
        screens.start(AssetActivity.getIntent(context, session))
        val asset = screens.reach(AssetActivity::class.java)
        asset.tapRow(R.id.assetList, "Notifications")
        assertTrue(asset.shows("Contact on rejection"))
        // An exact list: the group's label, then its child's label and value, with none of the
        // other sections shown.
        assertEquals(listOf("Notifications", "Contact on rejection", "news-desk@tata.example"), asset.texts(R.id.assetContainer))
    }

    /** Opens the notifications; returns their texts and whether the row showing [text] is marked unread. */
    private fun notifs(session: SessionModel, text: String): Pair<List<String>, Boolean> {
        screens.start(NotifActivity.getIntent(context, session))
        val notif = screens.reach(NotifActivity::class.java)
        assertTrue(notif.shows(text))
        // The unread marker is looked up two levels above the text, in the view that holds the
        // whole row.
        val marked = (view(notif.window.decorView, text)!!.parent.parent as View).findViewById<View>(R.id.notifUnread)!!.isShown
        return Pair(notif.texts(R.id.notifList), marked).also {
            // The screen is finished and the screens are run, so that it has closed before a
            // caller opens the notifications again with the same session.
            notif.finish()
            screens.run(100)
        }
    }

    @Test
    fun aNewLogEntryShowsUnderNewMarkedThenUnderOlderTheNextTime() {
        val session = session("alice")
        val assigned = "Alice Martin assigned Night market to Bob Durand"
        // Everything there is, seen once.
        notifs(session, "Alice Martin commented on Cup final highlights")
        // Assigns I05 to the user with id u2 on the server. The entry this test expects afterwards
        // names Bob Durand as the assignee.
        await { ok, failed -> AssignWorker.updateAssignation("G1", "u2", "items/I05/workflows/105/actions/assign", { ok(Unit) }, failed) }

        val (first, firstMarked) = notifs(session, assigned)
        // On the first opening after the change, the entry comes after the "New" heading and
        // before "Older".
        assertTrue(first.indexOf("New") < first.indexOf(assigned) && first.indexOf(assigned) < first.indexOf("Older"))
        assertTrue(firstMarked)

        val (again, againMarked) = notifs(session, assigned)
        // Opening the screen once marks the entry as seen, so on the next opening it has moved
        // below "Older".
        assertTrue(again.indexOf("New") < again.indexOf("Older") && again.indexOf("Older") < again.indexOf(assigned))
        // The entry is no longer marked as unread.
        assertFalse(againMarked)
    }

    @Test
    fun aServerErrorLeavesTheEmptySectionsAndSaysSo() {
        // A group the server does not know: its users cannot be listed.
        val session = session("alice").apply { groupId = "G9" }
        screens.start(NotifActivity.getIntent(context, session))
        val notif = screens.reach(NotifActivity::class.java)
        assertTrue(screens.runUntil { Screens.dialog() != null })
        // Only the dialog's first text, its title, is checked.
        assertEquals("Notifications unavailable", texts(Screens.dialog()!!.window!!.decorView).first())
        // The two headings remain on screen with no rows under them.
        assertEquals(listOf("New", "Older"), notif.texts(R.id.notifList))
    }
}
