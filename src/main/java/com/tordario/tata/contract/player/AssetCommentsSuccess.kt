/*
 * Success callback for the asset comment fetch: wraps the received list, unchanged, in an
 * ASSET-typed comment response and hands it to the interactor's output.
 */
package com.tordario.tata.contract.player

import com.tordario.tata.model.CommentModel

internal class AssetCommentsSuccess(private val interactor: PlayerInteractor) : (List<CommentModel>) -> Unit {

    override fun invoke(commentList: List<CommentModel>) {
        val response = PlayerContract.CommentResponse(
            comments = commentList,
            type = CommentModel.Type.ASSET
        )
        interactor.output.presentCommentsResponse(response)
    }

}
