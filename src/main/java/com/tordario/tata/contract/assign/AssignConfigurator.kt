/*
 * Joins the assign screen in a loop: view outputs to interactor, interactor to presenter,
 * presenter to view.
 */
package com.tordario.tata.contract.assign

import com.tordario.tata.ui.activity.AssignActivity

object AssignConfigurator {

  fun configure(view: AssignActivity) {
    val presenter = AssignPresenter().apply { output = view }
    val interactor = AssignInteractor().apply { output = presenter }

    view.output = interactor
  }

}
