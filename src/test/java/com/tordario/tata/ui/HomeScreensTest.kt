/*
 * Runs the Home screen under Robolectric against the server and checks its tabs, item list,
 * paging, pull to refresh, row actions and logout. `home` performs the calls that Login and
 * Category make, builds a SessionModel for a group and category, then starts Home. Its `await`
 * only waits for an answer and does not fail on a failure answer, so a failed call shows up later,
 * for instance when the group is not found. `list` reaches the RecyclerView of the page in front
 * through the pager's adapter. `row` waits for a laid-out row by its title, and `started` reads
 * the next activity Robolectric recorded as started.
 */
package com.tordario.tata.ui

import android.content.Intent
import android.os.SystemClock
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.tordario.tata.R
import com.tordario.tata.Screens
import com.tordario.tata.Screens.Companion.texts
import com.tordario.tata.model.SessionModel
import com.tordario.tata.server.StubServer
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.ui.activity.AssetActivity
import com.tordario.tata.ui.activity.AssignActivity
import com.tordario.tata.ui.activity.AudiotrackActivity
import com.tordario.tata.ui.activity.HomeActivity
import com.tordario.tata.ui.activity.LoginActivity
import com.tordario.tata.ui.adapter.home.HomePagerAdapter
import com.tordario.tata.ui.adapter.home.item.ItemAdapter
import com.tordario.tata.ui.widget.PTRLayout
import com.tordario.tata.ui.widget.home.HomeTabLayout
import com.tordario.tata.worker.ServerTest
import com.tordario.tata.worker.AuthWorker
import com.tordario.tata.worker.CategoryWorker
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Home screen run against the stand-in server (a tall screen, so that most of a page is laid
 * out). The Newsroom's News has 21 items (one page and one more); Quality control has one category,
 * so that its only member's back control logs out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HomeScreensTest : ServerTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val screens = Screens()

    /**
     * Logs [user] in and opens Home on [categoryId] of [groupId], as Login and Category do; [before]
     * runs just before Home starts.
     */
    private fun home(user: String, groupId: String, categoryId: String, before: () -> Unit = {}): HomeActivity {
        fun await(call: ((Any) -> Unit) -> Unit) {
            // Success and failure go into the same list, so this only waits. A failure answer is
            // not thrown here.
            val answers = ArrayList<Any>()
            call { answers.add(it) }
            assertTrue(screens.runUntil { answers.isNotEmpty() })
        }
        await { done -> AuthWorker.login("$user@tata.example", "$user-pw", { done(Unit) }, done) }
        await { done -> UserWorker.fetchUser(done, done) }
        await { done -> GroupWorker.fetchGroups(onSuccess = done, onFailure = done) }
        // The categories of the group are fetched before Home starts, as the Category screen would
        // have done.
        await { done -> CategoryWorker.fetchCategories(groupId, done, done) }
        // `first` throws if the group was not among the fetched groups.
        val session = SessionModel(GroupWorker.groups.first { it.id == groupId }).apply { this.categoryId = categoryId }
        // Runs after the session is built and before Home starts. The failure test uses it to stop
        // the server, so that only Home's own requests fail.
        before()
        screens.start(HomeActivity.getIntent(app, session))
        return screens.reach(HomeActivity::class.java)
    }

    private fun tabs(home: HomeActivity) = home.findViewById<HomeTabLayout>(R.id.homeTabs)!!

    /** The list of the page in front. */
    private fun list(home: HomeActivity, id: Int = R.id.homeItemList): RecyclerView {
        val pager = home.findViewById<ViewPager>(R.id.homePager)!!
        // Reads the view of the fragment for the current page. This throws if that fragment's view
        // has not been created yet.
        return (pager.adapter as HomePagerAdapter).getItem(pager.currentItem).view!!.findViewById(id)!!
    }

    /**
     * Only the rows laid out on screen, not every position the adapter holds.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** The laid-out row of the item called [title], once its actions are known. */
    private fun row(list: RecyclerView, title: String): View {
        // A row matches when its first text is the title and its actions are shown, which means
        // the row has finished binding them.
        fun find() = rows(list).firstOrNull { texts(it).firstOrNull() == title && it.findViewById<View>(R.id.itemActions)!!.isShown }
        assertTrue("no row $title", screens.runUntil { find() != null })
        return find()!!
    }

    /** The screen [button] starts, and the item id in its session. */
    private fun started(button: View): Pair<String, String> {
        button.performClick()
        // Robolectric hands out started intents one at a time, so each call reads the next start
        // in order.
        val intent = shadowOf(app).nextStartedActivity
        return intent.component!!.className to intent.getParcelableExtra<SessionModel>(Extras.SESSION)!!.itemId
    }

    @Test
    fun aReviewerHasTheWorkTabBesideProjectsAndActivity() {
        // The two users see different tabs: david's Home in G2 has no Work tab, while alice's in
        // G1 has one.
        assertEquals(listOf("Projects", "Activity"), texts(tabs(home("david", "G2", "C3"))))
        assertEquals(listOf("Projects", "Work", "Activity"), texts(tabs(home("alice", "G1", "C1"))))
    }

    @Test
    fun projectsShowTheCategorysItemsAndLoadTheNextPageAtTheEnd() {
        val list = list(home("alice", "G1", "C1"))
        row(list, "Night market")
        assertEquals(21, list.adapter!!.itemCount)
        assertEquals(listOf("Cup final highlights", "Night market"), rows(list).take(2).map { texts(it).first() })
        // With more items to load, the adapter is in the ENDLESS state.
        assertEquals(ItemAdapter.State.ENDLESS, (list.adapter as ItemAdapter).state)

        // The server's clock passes the access token's end: the next page is asked again once the
        // token is refreshed.
        server.advanceClock(2 * 60 * 60 * 1000L)
        // Position 20 is the last of the 21 adapter positions. Scrolling there asks for the next
        // page.
        list.scrollToPosition(20)
        row(list, "News 30")
        // The state becomes CONTENT once the last page has come back.
        assertEquals(ItemAdapter.State.CONTENT, (list.adapter as ItemAdapter).state)
        assertEquals(21, list.adapter!!.itemCount)
    }

    @Test
    fun pullingTheListDownReloadsIt() {
        val home = home("alice", "G1", "C1")
        val list = list(home)
        val adapter = list.adapter as ItemAdapter
        row(list, "Cup final highlights")

        val ptr = home.findViewById<PTRLayout>(R.id.homeItemPTR)!!
        val t = SystemClock.uptimeMillis()
        // The drag starts at y = 100. Ten moves of 60 each, 20 apart in time, bring it to y = 700,
        // a pull of 600 downwards.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 100f, 0))
        (1..10).forEach { ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 20, MotionEvent.ACTION_MOVE, 200f, 100f + it * 60, 0)) }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 200f, 700f, 0))

        // The gesture alone sets the layout refreshing. The reload itself starts only in the
        // listener called below.
        assertTrue(ptr.isRefreshing)
        // Robolectric draws no frames, so the spinner's animation never ends to call the layout's
        // listener, as it would on a device: call it.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(ptr) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // `onRefresh` sets the adapter to LOADING at once, before any answer arrives.
        assertEquals(ItemAdapter.State.LOADING, adapter.state)
        // The reload is done once the list is back to ENDLESS and the spinner has stopped.
        assertTrue(screens.runUntil { adapter.state == ItemAdapter.State.ENDLESS && !ptr.isRefreshing })
        row(list, "Cup final highlights")
    }

    @Test
    fun aListTheServerCannotGiveShowsWhyInADialogAndNoRows() {
        // The shared server is stopped in `before`, after the login calls have all succeeded.
        val server = StubServer.shared
        try {
            val list = list(home("alice", "G1", "C1") { server.stop() })
            assertTrue(screens.runUntil { Screens.dialog() != null })
            assertTrue(texts(Screens.dialog()!!.window!!.decorView).containsAll(listOf("Projects unavailable", "The server cannot be reached.")))
            // No rows are shown after the failure.
            assertEquals(0, list.adapter!!.itemCount)
        } finally {
            // Restarted in `finally`, so the server is running again even if an assertion in this
            // test fails.
            server.start()
        }
    }

    @Test
    fun takingOwnershipAfterScrollingToTheEndAndBackTurnsPreviewIntoReview() {
        val list = list(home("alice", "G1", "C1"))
        row(list, "Night market")
        // Holders come back from the pool for other rows, and another may show this item now.
        list.scrollToPosition(20)
        row(list, "News 30")
        list.scrollToPosition(0)
        val row = row(list, "Night market")
        val take = row.findViewById<View>(R.id.itemActionTakeOwnership)!!
        val extra = row.findViewById<TextView>(R.id.itemActionExtra)!!
        assertEquals("Preview", extra.text.toString())

        take.performClick()
        // The extra action changes from Preview to Review once the server has made alice the
        // owner.
        assertTrue(screens.runUntil { extra.isShown && extra.text.toString() == "Review" })
        // The take-ownership action is hidden afterwards.
        assertFalse(take.isShown)
    }

    @Test
    fun turningTheDeviceKeepsHomeShowingTheCategorysItems() {
        home("alice", "G1", "C1")
        // `turn` returns the Home screen built anew after the turn, and the old reference is no
        // longer used.
        val home = screens.turn() as HomeActivity
        row(list(home), "Night market")
        // The new screen shows the same 21 adapter positions as before the turn.
        assertEquals(21, list(home).adapter!!.itemCount)
    }

    @Test
    fun shareStartsAChooserWithTheItemsTitleAndStreamUrl() {
        val row = row(list(home("alice", "G1", "C1")), "Cup final highlights")
        row.findViewById<View>(R.id.itemShare)!!.performClick()

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Cup final highlights", shared.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the end of the stream URL is checked: the item id followed by its master playlist.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/media/I02/master.m3u8"))
    }

    @Test
    fun assignReviewAndMetadataOpenTheirScreensOnTheItem() {
        val row = row(list(home("alice", "G1", "C1")), "Cup final highlights")
        // Each `started` reads the next recorded start, so the three calls must stay in this
        // order, one click each.
        assertEquals(AssignActivity::class.java.name to "I02", started(row.findViewById(R.id.itemActionAssign)!!))
        assertEquals(AudiotrackActivity::class.java.name to "I02", started(row.findViewById(R.id.itemActionExtra)!!))
        assertEquals(AssetActivity::class.java.name to "I02", started(row.findViewById(R.id.itemAssets)!!))
    }

    @Test
    fun theActivityTabListsTheGroupsLogNewestFirst() {
        val home = home("alice", "G1", "C1")
        // Tab index 2 is Activity in alice's three tabs: Projects, Work, Activity.
        tabs(home).getTabAt(2)!!.select()
        val list = list(home, R.id.homeActivityList)

        // More than two rows means the log has loaded.
        assertTrue(screens.runUntil { list.childCount > 2 })
        assertEquals(listOf("I02 - Cup final highlights", "Alice Martin commented on Cup final highlights"),
                texts(rows(list)[0]).let { listOf(it[0], it[2]) })
    }

    @Test
    fun logoutReturnsToLoginWithTheLocalStoreDropped() {
        val home = home("david", "G2", "C3")
        // Presses the action bar's home control. Here, in G2, it logs the user out.
        shadowOf(home).clickMenuItem(android.R.id.home)

        screens.reach(LoginActivity::class.java)
        assertNull(AuthWorker.token)
        // Both the token and the stored user are gone after logout.
        assertNull(UserWorker.getUser())
    }
}
