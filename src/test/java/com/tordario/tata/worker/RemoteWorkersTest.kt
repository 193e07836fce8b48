/*
 * Runs the app's workers against the stub server under Robolectric, the way the app calls them.
 * Each test logs in through AuthWorker first; every later call relies on the session that login
 * leaves held. The await helper turns each callback-style worker call into a plain return value by
 * idling the main looper. Each test starts on the server's seed data with freshly bound workers.
 * Some tests stop the server or move its clock forward to cause the unreachable, token refresh and
 * session-end paths.
 */
package com.tordario.tata.worker

import android.os.Looper
import com.google.gson.Gson
import com.tordario.tata.contract.home.HomeContract
import com.tordario.tata.model.Action
import com.tordario.tata.model.CommentModel
import com.tordario.tata.model.GroupModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.UserModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.model.log.content.UserLogModel
import com.tordario.tata.server.StubServer
import com.tordario.tata.tools.Constants
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.remote.retrofit.model.ApiItemModel
import com.tordario.tata.worker.store.remote.retrofit.model.fromApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The workers against the stand-in server (stubs/server), joined as the app joins them:
 * App.onCreate builds RetrofitRemoteStore on the address that StubServer.shared has set.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteWorkersTest : ServerTest() {

    companion object {
        /**
         * One hour in milliseconds, the unit these tests pass to server.advanceClock.
         */
        private const val HOUR = 3_600_000L
    }

    /**
     * Calls [call], then idles the main looper, where the answers are posted, until it answers.
     */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // Every answer is collected, but only the first one is returned.
        val answers = ArrayList<T>()
        call { answers.add(it) }
        // The list is checked before idling, so an answer delivered at once returns without
        // waiting. After 500 rounds of 10 ms sleeps, about 5 s in all, the call fails with "no
        // answer". The sleeps give the network thread time to post its answer.
        repeat(500) {
            if (answers.isNotEmpty()) return answers[0]
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /**
     * Error callback for calls expected to succeed: it fails the test with the label and the value
     * received.
     */
    private fun <T> fails(what: String): (T) -> Unit = { fail("$what: $it") }

    /**
     * The login callback's value is ignored; only its arrival matters. The user is then fetched
     * with the new session.
     */
    private fun login(email: String, password: String): UserModel {
        await<Unit> { done -> AuthWorker.login(email, password, { done(Unit) }, fails("login")) }
        return await { UserWorker.fetchUser(it, fails("me")) }
    }

    /**
     * Fetches one page of group G1, optionally restricted to a category. It returns the items
     * together with the flag telling whether more pages follow.
     */
    private fun items(page: Int, categoryId: String? = null) = await<Pair<List<ItemModel>, Boolean>> { done ->
        ItemWorker.fetchItems(page, "", "G1", categoryId, true, { items, more -> done(items to more) }, fails("items"))
    }

    @Test
    fun loginFetchesTheUserThenTheirGroupsWithActions() {
        val bob = login("bob@tata.example", "bob-pw")
        assertEquals("Bob Durand", bob.fullName)
        val groups = await<List<GroupModel>> { GroupWorker.fetchGroups(bob.id, it, fails("groups")) }
        assertEquals(listOf("Newsroom", "Quality control"), groups.map { it.name })
        assertEquals(listOf(Action.REVIEW, Action.FORCE_APPROVAL), groups[1].actions)
        // GroupWorker.groups keeps the groups from the last fetch, in server order.
        assertEquals(listOf("G1", "G2"), GroupWorker.groups.map { it.id })

        // A second login in the same test replaces Bob's session with Carol's.
        val carol = login("carol@tata.example", "carol-pw")
        assertTrue(await<List<GroupModel>> { GroupWorker.fetchGroups(carol.id, it, fails("groups")) }.isEmpty())
    }

    @Test
    fun aWrongPasswordGivesInvalidCredentials() {
        val error = await<ErrorType> { AuthWorker.login("alice@tata.example", "wrong", { fail("logged in") }, it) }
        assertEquals(ErrorType.INVALID_CREDENTIALS, error)
    }

    @Test
    fun aServerOutOfReachGivesUnreachable() {
        // The server is restarted in finally, so it is running again for later tests even if the
        // assertion fails.
        server.stop()
        try {
            val error = await<ErrorType> { AuthWorker.login("alice@tata.example", "alice-pw", { fail("logged in") }, it) }
            assertEquals(ErrorType.UNREACHABLE, error)
        } finally {
            server.start()
        }
    }

    @Test
    fun anAccessTokenExpiredMidUseIsRefreshedAndTheRequestReplayed() {
        login("alice@tata.example", "alice-pw")
        // The access token is kept so that a refresh can be detected by comparing it with the
        // token held afterwards.
        val expired = AuthWorker.token!!.accessToken
        // The server's clock passes the access token's end while the device still holds it valid.
        server.advanceClock(2 * HOUR)
        assertEquals("u1", await<UserModel> { UserWorker.fetchUser(it, fails("me")) }.id)
        assertNotEquals(expired, AuthWorker.token!!.accessToken)
    }

    @Test
    fun anExpiredRefreshTokenEndsTheSession() {
        login("alice@tata.example", "alice-pw")
        // 31 days moves the server clock past the refresh token's end as well, so no refresh can
        // succeed.
        server.advanceClock(31 * 24 * HOUR)
        // Only the error's arrival is awaited; its value is not checked.
        await<ErrorType> { UserWorker.fetchUser({ fail("answered") }, it) }
        // App.onTokenExpiration has dropped the stored session.
        assertNull(AuthWorker.token)
        assertNull(UserWorker.getUser())
    }

    @Test
    fun itemsArePagedAndFilteredByCategoryWithTheirMetadataAndWorkflow() {
        login("alice@tata.example", "alice-pw")
        val (first, more) = items(1)
        // With the seed data, G1 holds 25 items: page 1 gives 20 with more to come, and page 2
        // gives the remaining 5 with none after.
        assertEquals(20 to true, first.size to more)
        val (second, moreAfterSecond) = items(2)
        assertEquals(5 to false, second.size to moreAfterSecond)
        // Filtering by C2 returns these five items, in page order.
        assertEquals(listOf("I02", "I19", "I20", "I21", "I22"), items(1, "C2").first.map { it.id })

        val item = first.first { it.id == "I02" }
        assertEquals(50f, item.framePerSecond)
        assertEquals(1280L to 720L, item.width to item.height)
        assertEquals(95500.0 to 3600.0, item.duration to item.startTimeOffset)
        assertEquals(listOf("sport-desk@tata.example", "legal@tata.example"), item.rejectEmails)
        assertTrue(item.proxyStreamingUrls["hls"]!!.single().endsWith("/media/I02/master.m3u8"))
        assertTrue(item.businessMetaData.contains("\"topics\""))
        assertEquals("102", item.currentWorkflow.id)
        // Alice holds I02: she may review it and reassign it, not take it.
        assertTrue(item.currentWorkflow.hasAction(HomeContract.ItemAction.REVIEW))
        assertTrue(item.currentWorkflow.hasAction(HomeContract.ItemAction.ASSIGN))
        assertFalse(item.currentWorkflow.hasAction(HomeContract.ItemAction.TAKE_OWNERSHIP))
    }

    @Test
    fun aRestItemWithNullTechnicalsTakesTheDefaults() {
        // The JSON is parsed directly, without the server, so only the mapping by fromApi is
        // tested here.
        val item = Gson().fromJson("""{"id": "I1", "metadata": {"technicals": null}, "proxyStreamingUrls": {}}""", ApiItemModel::class.java).fromApi()
        assertEquals(Constants.DEFAULT_FPS, item.framePerSecond)
    }

    @Test
    fun takingOwnershipAssignsTheItemAndLogsIt() {
        login("alice@tata.example", "alice-pw")
        items(1)
        // items(1) above loads the page that ItemWorker.getItem reads I05 from. The take-ownership
        // URL comes from I05's current workflow.
        val url = ItemWorker.getItem("I05")!!.currentWorkflow.getActionUrl(HomeContract.ItemAction.TAKE_OWNERSHIP)!!
        await<Unit> { done -> AssignWorker.updateAssignation("G1", null, url, { done(Unit) }, fails("take ownership")) }
        // Taken already: the server refuses it again, and only the failure is told.
        await<ErrorType> { AssignWorker.updateAssignation("G1", null, url, { fail("taken twice") }, it) }
        val workflow = await<WorkflowModel> { ItemWorker.fetchCurrentWorkflow("I05", "G1", it, fails("workflow")) }
        assertEquals("assigned", workflow.stepName)
        assertTrue(workflow.hasAction(HomeContract.ItemAction.REVIEW))
        assertFalse(workflow.hasAction(HomeContract.ItemAction.TAKE_OWNERSHIP))
        // The workflow id is a string here; toInt throws if it is not numeric.
        val reviewers = await<List<UserLogModel>> { LogWorker.fetchItemReviewers("I05", workflow.id.toInt(), it, fails("logs")) }
        assertEquals(listOf("u1"), reviewers.map { it.id })
    }

    @Test
    fun aTimeRangeCommentAndItsReplyAreStoredAndReadBack() {
        login("alice@tata.example", "alice-pw")
        val comment = await<CommentModel> {
            CommentWorker.sendAudiotrackComment("I02", "102", "T021", 0.0, 1000.0, 4000.0, "Crowd noise too loud", it, fails("comment"))
        }
        await<CommentModel> { CommentWorker.sendReply("I02", "102", comment.id, "Lowered by 3 dB", it, fails("reply")) }
        // Other comments may exist on the track, so the stored one is picked by the id the server
        // returned.
        val read = await<List<CommentModel>> { CommentWorker.fetchAudiotrackComments("I02", "102", "T021", it, fails("comments")) }
                .first { it.id == comment.id }
        assertEquals(CommentModel.Type.AUDIO_TRACK_TIMERANGE, read.type)
        assertEquals("Original", read.audioTrackName)
        assertEquals(1000.0 to 4000.0, read.timecodeIn to read.timecodeOut)
        assertEquals(listOf("Lowered by 3 dB" to "Alice Martin"), read.replies.map { it.content to it.authorFullName })
    }
}
