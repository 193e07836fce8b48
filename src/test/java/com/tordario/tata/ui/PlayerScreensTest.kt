/*
 * Runs the track list, the Player with its review actions, the rejection mail and the comment
 * thread under Robolectric against the server. `session` logs a user in and loads a group's items.
 * `player` opens the track list for an item, taps a track and returns the Player in front. `view`
 * matches text by its start, so comment lines can be found by their timecodes and text. `back`
 * leaves a screen with Back and hands its result to the caller under the given request code.
 * `workflow` asks the server for an item's current workflow, so tests check what actually reached
 * the server.
 */
package com.tordario.tata.ui

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.tordario.tata.R
import com.tordario.tata.Screens
import com.tordario.tata.Screens.Companion.texts
import com.tordario.tata.model.SessionModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.navigation.Navigator
import com.tordario.tata.ui.activity.AudiotrackActivity
import com.tordario.tata.ui.activity.CommentActivity
import com.tordario.tata.ui.activity.PlayerActivity
import com.tordario.tata.ui.activity.SendMailActivity
import com.tordario.tata.ui.fragment.player.PlayerFragment
import com.tordario.tata.worker.ServerTest
import com.tordario.tata.worker.AuthWorker
import com.tordario.tata.worker.GroupWorker
import com.tordario.tata.worker.ItemWorker
import com.tordario.tata.worker.UserWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The track list, the Player with its review actions, the rejection e-mail and the comment thread,
 * run as screens against the stand-in server (a tall screen, so that whole lists are laid out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PlayerScreensTest : ServerTest() {

    private val screens = Screens()

    /** Logs [user] in and loads group [groupId]'s items, as Login and Home do. */
    private fun session(user: String, groupId: String, itemId: String): SessionModel {
        // One list is shared by every `await` below, and each call clears it first. That way an
        // answer left from the previous call cannot end the next wait.
        val answers = ArrayList<Any>()
        fun await(call: () -> Unit) {
            answers.clear()
            call()
            assertTrue(screens.runUntil { answers.isNotEmpty() })
            // A failure is rethrown after the wait, with the worker's reason in its message.
            answers.filterIsInstance<Throwable>().forEach { throw it }
        }
        // Each failure is wrapped as an AssertionError so that it can be told apart from a success
        // value.
        val failed: (Any) -> Unit = { answers.add(AssertionError("failed: $it")) }
        await { AuthWorker.login("$user@tata.example", "$user-pw", { answers.add(Unit) }, failed) }
        await { UserWorker.fetchUser({ answers.add(it) }, failed) }
        await { GroupWorker.fetchGroups(onSuccess = { answers.add(it) }, onFailure = failed) }
        // The success callback's two arguments are ignored, and only the arrival of an answer is
        // awaited.
        await { ItemWorker.fetchItems(1, "", groupId, null, true, { _, _ -> answers.add(Unit) }, failed) }
        // `first` throws if the group was not fetched.
        return SessionModel(GroupWorker.groups.first { it.id == groupId }).apply { this.itemId = itemId }
    }

    /** Opens the Player from the track list of [itemId], on the track named [track]. */
    private fun player(user: String, groupId: String, itemId: String, track: String): PlayerActivity {
        screens.start(AudiotrackActivity.getIntent(RuntimeEnvironment.getApplication(), session(user, groupId, itemId)))
        val list = screens.reach(AudiotrackActivity::class.java).findViewById<View>(R.id.audiotrackList)!!
        // Waits for the track list to be filled before tapping.
        assertTrue(screens.runUntil { view(list, track) != null })
        (view(list, track)!!.parent as View).performClick()
        return screens.reach(PlayerActivity::class.java)
    }

    /** The text view showing [text] (or starting with it) under [root]. */
    private fun view(root: View, text: String): TextView? = when {
        // A prefix match: "Accept" would also match a view whose text is "Accepted", and "1 reply"
        // finds the reply button by its label.
        root is TextView && root.isShown && root.text.startsWith(text) -> root
        // Children are searched depth first, and the search stops at the first match.
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { view(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun Activity.shows(text: String) = screens.runUntil { view(window.decorView, text) != null }

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** Goes Back from [screen] to [caller], which receives the screen's result as Android hands it. */
    private fun back(screen: Activity, caller: Activity, requestCode: Int) {
        screen.onBackPressed()
        // Waits until the caller is in front again before handing over the result.
        assertTrue(screens.runUntil { screens.current === caller })
        // The result code and intent are those the closed screen set, which is what the caller's
        // result handling receives on a device.
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun workflow(groupId: String, itemId: String): WorkflowModel {
        var workflow: WorkflowModel? = null
        // A failure calls `fail`, which throws inside the callback.
        ItemWorker.fetchCurrentWorkflow(itemId, groupId, { workflow = it }, { fail("workflow: $it") })
        // Polls until the workflow arrives; the test fails if it never does.
        assertTrue(screens.runUntil { workflow != null })
        return workflow!!
    }

    @Test
    fun aTrackTapOpensThePlayerOnItWithTheItemItsCommentsAndReviewersAndItPlays() {
        val player = player("alice", "G1", "I02", "Commentary")
        assertTrue(player.shows("Cup final highlights"))
        // The track tapped in the list is the one the Player shows.
        assertEquals("Commentary", player.findViewById<TextView>(R.id.itemInfosTrack)!!.text.toString())
        assertTrue(player.shows("00:00:12:25 - Level drops here."))
        assertTrue(player.shows("00:00:30:00 00:00:42:00 - Commentary overlaps the interview."))
        assertTrue(player.shows("Bob Durand"))
        assertTrue(player.shows("Alice Martin"))

        // The server holds no HLS rendition of I02: past its 404, the DASH stream (1 min 35.5 s) has loaded.
        assertTrue(player.shows("01:01:35:25"))
        val position = player.findViewById<TextView>(R.id.playerPosition)!!
        // Before playing, the position reads 01:00:00:00.
        assertEquals("01:00:00:00", position.text.toString())
        player.click(R.id.playerButton)
        screens.run(500)
        // After play and some running time, the position has moved away from its start.
        assertNotEquals("01:00:00:00", position.text.toString())
        // The item's assignee may review it.
        assertTrue(player.findViewById<View>(R.id.playerReviewAccept)!!.isShown)
        // A button from a layout keeps the theme's button style.
        assertNotNull(player.findViewById<View>(R.id.playerReviewAccept)!!.background)
    }

    /**
     * The Player's fragment lives in `playerContainer`; the cast fails if another fragment is
     * there.
     */
    private fun PlayerActivity.playerFragment() = supportFragmentManager.findFragmentById(R.id.playerContainer) as PlayerFragment

    @Test
    fun playingOnToTheEndPausesOnTheLastFrame() {
        // I26 lasts 3120.01 s at 24 fps: its end falls inside its last frame.
        val player = player("bob", "G2", "I26", "Original")
        val fragment = player.playerFragment()
        // The duration is known only once the media has loaded.
        assertTrue(screens.runUntil { fragment.getDuration() > 0 })
        // Starts 300 short of the duration, so playing runs into the end.
        fragment.goTo(fragment.getDuration() - 300)
        player.click(R.id.playerButton)
        screens.run(1000)
        // 3120 s × 24 = 74,880 frames. An end at 3120.01 s falls inside frame 74,880, so playback
        // stops at its start: 74,880 × 1000 / 24 = 3,120,000.
        assertEquals(74880 * 1000 / 24.0, fragment.getTimecode(), 0.001)
        // The button shows the play image again, so the Player has paused.
        assertEquals(R.drawable.play, shadowOf(player.findViewById<ImageButton>(R.id.playerButton)!!.drawable).createdFromResId)
    }

    @Test
    fun aPlayerSetAsideWhilePlayingTouchesItsViewNoMore() {
        val player = player("alice", "G1", "I02", "Original")
        assertTrue(player.shows("01:01:35:25"))
        player.click(R.id.playerButton)
        screens.run(200)
        // Put on the back stack: its view goes while the fragment stays; the timer would read it.
        player.supportFragmentManager.beginTransaction().detach(player.playerFragment()).addToBackStack(null).commit()
        screens.run(500)
        // The test passes only if the 500 run while playing raised nothing and the fragment is
        // still detached.
        assertTrue(player.playerFragment().isDetached)
    }

    @Test
    fun aReviewerWithoutTheReviewActionIsOfferedOnlyShare() {
        val player = player("bob", "G1", "I03", "Original")
        assertTrue(player.shows("Share"))
        // The review area holds only the share label and its button.
        assertEquals(listOf("Share", "SHARE"), texts(player.findViewById<View>(R.id.playerReview)!!))
    }

    @Test
    fun acceptPostsTheApprovalAndTheWorkflowIsAcceptedOnTheServer() {
        val player = player("alice", "G1", "I02", "Original")
        assertTrue(player.shows("Accept"))
        player.click(R.id.playerReviewAccept)
        // The accept button is hidden once the server has answered.
        assertTrue(screens.runUntil { !player.findViewById<View>(R.id.playerReviewAccept)!!.isShown })
        // The server's workflow step is now "accepted".
        assertEquals("accepted", workflow("G1", "I02").stepName)
    }

    @Test
    fun rejectOpensTheMailFilledFromTheWorkflowAndSendReachesTheServer() {
        val player = player("bob", "G1", "I01", "English")
        assertTrue(player.shows("Reject"))
        player.click(R.id.playerReviewReject)
        val mail = screens.reach(SendMailActivity::class.java)
        assertEquals(listOf("news-desk@tata.example", "[Cc]", "Harbour strike, day two: rejected", "[Message]", "SEND"),
                texts(mail.findViewById<View>(android.R.id.content)!!))
        mail.findViewById<EditText>(R.id.sendMailBody)!!.setText("The opening titles are missing.")
        mail.click(R.id.sendMailSend)
        assertTrue(screens.runUntil { mail.isFinishing })
        // RESULT_OK is set once the server has taken the mail.
        assertEquals(Activity.RESULT_OK, shadowOf(mail).resultCode)
        // Once sent, the workflow offers the e-mail no more.
        assertFalse(workflow("G1", "I01").actions.has("sendMail"))
    }

    @Test
    fun pointAndRangeCommentsWrittenAtThePlayersTimeCodesComeBackInItsList() {
        val player = player("alice", "G1", "I02", "Original")
        assertTrue(player.shows("01:01:35:25"))
        val list = player.findViewById<RecyclerView>(R.id.playerList)!!

        // Opens the thread at the Player's current timecode, sends the text, waits for it in the
        // thread's list, then goes back and hands over the result.
        fun comment(text: String) {
            player.click(R.id.playerComment)
            val thread = screens.reach(CommentActivity::class.java)
            thread.findViewById<EditText>(R.id.commentField)!!.setText(text)
            thread.click(R.id.commentSend)
            assertTrue(screens.runUntil { view(thread.findViewById<View>(R.id.commentList)!!, text) != null })
            back(thread, player, Navigator.COMMENT_REQUEST_CODE)
        }

        // Three frames on from 01:00:00:00 gives 01:00:00:03, the point of the first comment.
        repeat(3) { player.click(R.id.playerNextFrame) }
        comment("Flash frame")
        // The in point is set at 01:00:00:03.
        player.click(R.id.playerSetIn)
        repeat(2) { player.click(R.id.playerNextFrame) }
        // Two more frames give an out point of 01:00:00:05.
        player.click(R.id.playerSetOut)
        comment("Crowd too loud")

        // A point comment shows one timecode before its text.
        assertTrue(screens.runUntil { view(list, "01:00:00:03 - Flash frame") != null })
        // A range comment shows its in and out timecodes.
        assertTrue(screens.runUntil { view(list, "01:00:00:03 01:00:00:05 - Crowd too loud") != null })
    }

    @Test
    fun aThreadOpenedFromAReplyButtonShowsTheCommentWithItsRepliesAndTakesAReply() {
        val player = player("bob", "G1", "I01", "English")
        assertTrue(player.shows("1 reply"))
        // The label "1 reply" is tapped directly, and it opens the thread of the comment it
        // belongs to.
        view(player.findViewById<View>(R.id.playerList)!!, "1 reply")!!.performClick()

        val thread = screens.reach(CommentActivity::class.java)
        // The thread shows the comment first, then its reply.
        assertTrue(thread.shows("Please check the opening titles."))
        assertTrue(thread.shows("Titles fixed in the new cut."))
        thread.findViewById<EditText>(R.id.commentField)!!.setText("Checked, all good.")
        thread.click(R.id.commentSend)
        assertTrue(screens.runUntil { view(thread.findViewById<View>(R.id.commentList)!!, "Checked, all good.") != null })

        back(thread, player, Navigator.COMMENT_REQUEST_CODE)
        // After the new reply, the Player's label reads "2 replies".
        assertTrue(player.shows("2 replies"))
    }

    @Test
    fun aCommentTheServerRefusesShowsItsErrorAndSetsNoResult() {
        val player = player("alice", "G1", "I02", "Original")
        player.click(R.id.playerComment)
        val thread = screens.reach(CommentActivity::class.java)
        // Empty: the server answers 400.
        thread.click(R.id.commentSend)
        assertTrue(screens.runUntil { Screens.dialog() != null })
        // The dialog shows the title, the message and the OK button.
        assertEquals(listOf("Comment failed", "Something went wrong.", "OK"), texts(Screens.dialog()!!.window!!.decorView))
        // The result is never set, so it stays at Activity's default, RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(thread).resultCode)
    }
}
