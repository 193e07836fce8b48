package com.tordario.tata.contract

import android.content.res.Resources
import com.tordario.tata.tools.Injector

/**
 * Base presenter which will shown process response to ask view to show information on screen
 */
abstract class BasePresenter<C : BaseController> {

  lateinit var output: C

  /**
   * Resolved lazily on first use, so Injector must be configured beforehand.
   */
  protected val resources: Resources by lazy { Injector.resources }

}
