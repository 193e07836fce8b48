/*
 * Links view to interactor, interactor to presenter and presenter back to view for the asset
 * screen.
 */
package com.tordario.tata.contract.asset

import com.tordario.tata.ui.activity.AssetActivity

object AssetConfigurator {

  fun configure(view: AssetActivity) {
    val presenter = AssetPresenter().apply {
      output = view
    }
    val interactor = AssetInteractor().apply {
      output = presenter
    }

    view.output = interactor
  }

}
