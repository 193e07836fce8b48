/*
 * Wires the comment screen into a loop: the activity's output is the interactor, the interactor's
 * output is the presenter, and the presenter's output is the activity.
 */
package com.tordario.tata.contract.comment

import com.tordario.tata.ui.activity.CommentActivity

object CommentConfigurator {

    fun configure(view: CommentActivity) {
        val presenter = CommentPresenter()
        presenter.output = view

        val interactor = CommentInteractor()
        interactor.output = presenter

        view.output = interactor
    }
}
