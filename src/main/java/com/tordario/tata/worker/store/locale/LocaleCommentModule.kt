/*
 * Stores comments keyed by item id and workflow id together; the delete call also narrows by
 * comment type.
 */
package com.tordario.tata.worker.store.locale

import com.tordario.tata.model.CommentModel

interface LocaleCommentModule : LocaleModule {

    fun addComments(itemId: String, workflowId: String, vararg comment: CommentModel)
    fun subDeleteComments(itemId: String, workflowId: String, type: CommentModel.Type)
    fun getComments(itemId: String, workflowId: String): List<CommentModel>
}
