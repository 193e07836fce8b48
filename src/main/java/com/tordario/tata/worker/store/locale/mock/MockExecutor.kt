/*
 * Empty singleton object; it holds no state and defines no members.
 */
package com.tordario.tata.worker.store.locale.mock

object MockExecutor {

}
