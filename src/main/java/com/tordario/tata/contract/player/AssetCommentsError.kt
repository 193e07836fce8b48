/*
 * Error callback for the asset comment fetch: whatever the error, it presents an empty ASSET-typed
 * comment response through the interactor's output, so the error value itself is never read.
 */
package com.tordario.tata.contract.player

import com.tordario.tata.model.CommentModel
import com.tordario.tata.tools.error.ErrorType

internal class AssetCommentsError(private val interactor: PlayerInteractor) : (ErrorType) -> Unit {

    override fun invoke(e: ErrorType) {
        val response = PlayerContract.CommentResponse(
            comments = emptyList(),
            type = CommentModel.Type.ASSET
        )
        interactor.output.presentCommentsResponse(response)
    }

}
