package com.tordario.tata.worker.store

import com.tordario.tata.model.AssignModel
import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.model.CommentModel
import com.tordario.tata.model.GroupModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.TokenModel
import com.tordario.tata.model.UserModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.permission.Permission
import com.tordario.tata.worker.store.locale.LocaleStore
import com.tordario.tata.worker.store.locale.realm.model.RealmItemModel
import com.tordario.tata.worker.store.locale.realm.model.fromRealm
import com.tordario.tata.worker.store.locale.realm.model.toRealm
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Realm-backed local store as App.onCreate builds it (Injector.configure -> RealmLocaleStore),
 * on the in-memory Realm stand-in (stubs/app/io/realm).
 */
@RunWith(RobolectricTestRunner::class)
class LocaleStoreTest {

    private lateinit var store: LocaleStore

    @Before
    fun setUp() {
        // Comes from the App that Robolectric built for this test.
        store = Injector.localeStore
        // The stand-in keeps data per database path for the whole process.
        store.drop()
    }

    /**
     * The sync cycle of ItemWorker: soft delete hides every item, re-adding brings one back
     * (replaced by id, not duplicated) and clean removes only the rows left soft-deleted.
     */
    @Test
    fun softDeletedItemsHideUntilReaddedAndCleanPurgesOnlyThem() {
        val items = store.itemModule
        items.addItems(ItemModel(id = "a", name = "old"), ItemModel(id = "b"))
        // Marks every item deleted without removing any row.
        items.subDeleteItems()
        assertTrue(items.getItems().isEmpty())
        assertNull(items.getItem("a"))

        // Adding an item again with the same id replaces its row and brings it back from soft
        // deletion.
        items.addItems(ItemModel(id = "a", name = "new"))
        assertEquals("new", items.getItem("a")!!.name)
        assertEquals(listOf("a"), items.getItems().map { it.id })

        store.clean()
        assertEquals(listOf("a"), items.getItems().map { it.id })
        // Counting raw Realm rows shows that "b" is gone from storage, not just hidden.
        assertEquals(1, Realm.getDefaultInstance().where(RealmItemModel::class.java).findAll().size)
    }

    /**
     * Audiotracks are soft-deleted per item and comments per item, workflow and type; a comment
     * added again with its id (as CommentWorker.postReply does) replaces the stored one.
     */
    @Test
    fun scopedSoftDeleteAndCommentUpsert() {
        store.audiotrackModule.addAudiotracks("i1", AudioTrackModel(id = "t1"))
        store.audiotrackModule.addAudiotracks("i2", AudioTrackModel(id = "t2"))
        store.audiotrackModule.subDeleteAudiotracks("i1")
        assertTrue(store.audiotrackModule.getAudiotracks("i1").isEmpty())
        assertEquals(listOf("t2"), store.audiotrackModule.getAudiotracks("i2").map { it.id })

        val comments = store.commentModule
        comments.addComments("i1", "w1", CommentModel().apply { id = "c1" },
                CommentModel().apply { id = "c2"; type = CommentModel.Type.AUDIO_TRACK })
        // Only the ASSET comments of i1/w1 are marked. c2, an AUDIO_TRACK comment, stays.
        comments.subDeleteComments("i1", "w1", CommentModel.Type.ASSET)
        assertEquals(listOf("c2"), comments.getComments("i1", "w1").map { it.id })

        val reply = CommentModel.ReplyModel().apply { id = "r1" }
        // Same id again: the stored comment is replaced, not duplicated, so one comment with the
        // reply remains.
        comments.addComments("i1", "w1", comments.getComments("i1", "w1")[0].apply { replies.add(reply) })
        val stored = comments.getComments("i1", "w1")
        assertEquals(1, stored.size)
        assertEquals(listOf("r1"), stored[0].replies.map { it.id })
    }

    /**
     * A new current user or token soft-deletes the old one; clean keeps the live ones and drop
     * empties every module, the current user and token included.
     */
    @Test
    fun currentUserAndTokenReplaceOldOnesAndDropEmptiesEverything() {
        val users = store.userModule
        users.currentUser = UserModel(id = "u1")
        users.token = TokenModel(accessToken = "t1")
        // The second user replaces u1 as current. clean must then keep u2.
        users.currentUser = UserModel(id = "u2")
        users.token = TokenModel(accessToken = "t2")
        users.lastNotifTimestamp = 42L
        store.itemModule.addItems(ItemModel(id = "a"))
        store.groupModule.addGroups(GroupModel(id = "g"))
        store.permissionModule.setPermissionHasBeenAsked(Permission.STORAGE)

        store.clean()
        assertEquals("u2", users.currentUser!!.id)
        assertEquals("t2", users.token!!.accessToken)
        // The timestamp is kept by clean and emptied only by drop.
        assertEquals(42L, users.lastNotifTimestamp)

        store.drop()
        assertNull(users.currentUser)
        assertNull(users.token)
        assertNull(users.lastNotifTimestamp)
        assertTrue(store.itemModule.getItems().isEmpty())
        assertTrue(store.groupModule.getGroups().isEmpty())
        assertFalse(store.permissionModule.hasPermissionHasBeenAsked(Permission.STORAGE))
    }

    @Test
    fun anAssignReadBackFromItsRowKeepsEveryField() {
        val assign = AssignModel("a1", "items/I1/workflows/1/actions/assign", "Assign", "assign", "Bob Durand", "u2", "assignee", "Assignee", "groups/G1/users")
        // The item id is given only to build the row, and reading the row back must give an equal
        // model.
        assertEquals(assign, assign.toRealm("I1").fromRealm())
    }
}
