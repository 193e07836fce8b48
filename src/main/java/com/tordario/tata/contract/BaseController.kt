package com.tordario.tata.contract

/**
 * Base view to show the result of an action
 */
interface BaseController
