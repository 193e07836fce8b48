/*
 * Stores comments in Realm, keyed by item, workflow and type, using the same flag-then-sweep
 * deletion. subDeleteComments flags rows matching all three keys, and getComments hides flagged
 * rows. clean() deletes all flagged rows, and drop() deletes every comment. addComments upserts by
 * primary key, so rewritten comments overwrite flagged rows with the fields toRealm sets.
 */
package com.tordario.tata.worker.store.locale.realm

import com.tordario.tata.model.CommentModel
import com.tordario.tata.worker.store.locale.LocaleCommentModule
import com.tordario.tata.worker.store.locale.realm.model.RealmCommentModel
import com.tordario.tata.worker.store.locale.realm.model.fromRealm
import com.tordario.tata.worker.store.locale.realm.model.toRealm
import io.realm.Realm

class RealmLocaleCommentModule(private val realm: Realm = Realm.getDefaultInstance()) : LocaleCommentModule {

    private val commentClass = RealmCommentModel::class.java

    // Marks the matching comments as deleted; clean() removes them later
    override fun subDeleteComments(itemId: String, workflowId: String, type: CommentModel.Type) {
        realm.executeTransaction {
            it.where(commentClass).equalTo(RealmCommentModel.ITEM_ID, itemId)
                    .equalTo(RealmCommentModel.WORKFLOW_ID, workflowId)
                    .equalTo(RealmCommentModel.TYPE, type.toString())
                    .findAll().forEach {
                        it.isDeleted = true
                    }
        }
    }

    override fun addComments(itemId: String, workflowId: String, vararg comment: CommentModel) {
        realm.executeTransaction {
            // Both keys are stamped on every comment before the single upsert; an empty vararg
            // commits an empty transaction.
            val comments = comment.map { it.toRealm(itemId, workflowId) }
            it.copyToRealmOrUpdate(comments)
        }
    }

    /**
     * Returns comments of every type for this item and workflow, because type is not filtered
     * here; the list is empty when nothing unflagged matches.
     */
    override fun getComments(itemId: String, workflowId: String): List<CommentModel> {
        return realm.where(commentClass).equalTo(RealmCommentModel.ITEM_ID, itemId)
                .equalTo(RealmCommentModel.WORKFLOW_ID, workflowId)
                .equalTo(RealmCommentModel.IS_DELETED, false)
                .findAll().map { it.fromRealm() }
    }

    override fun clean() {
        realm.executeTransaction {
            it.where(commentClass).equalTo(RealmCommentModel.IS_DELETED, true)
                    .findAll().deleteAllFromRealm()
        }
    }

    override fun drop() {
        realm.executeTransaction {
            it.where(commentClass).findAll().deleteAllFromRealm()
        }
    }
}
