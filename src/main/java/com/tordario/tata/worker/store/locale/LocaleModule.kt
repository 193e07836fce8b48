/*
 * Lifecycle pair every local module implements; LocaleStore forwards each call to all its modules.
 */
package com.tordario.tata.worker.store.locale

interface LocaleModule {

    fun drop()
    fun clean()

}
