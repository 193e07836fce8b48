package com.tordario.tata.contract

/**
 * Base interactor which will contain the available use cases, and worker to process the request
 * to achieve its job
 */
abstract class BaseInteractor<P : BasePresenter<*>> {

  /**
   * Must be assigned by a configurator before any use case runs, or access throws.
   */
  lateinit var output: P

}
