/*
 * Resets the app's data stores. clean only empties the local store and then logs whatever user is
 * still stored. drop also clears categories and the local store, disconnects the remote store and
 * logs no user.
 */
package com.tordario.tata.worker

import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.log.Logger
import com.tordario.tata.worker.store.locale.LocaleStore
import com.tordario.tata.worker.store.remote.RemoteStore

object WorkerManager {

    private val localeStore: LocaleStore by lazy { Injector.localeStore }
    private val remoteStore: RemoteStore by lazy { Injector.remoteStore }

    fun clean(){
        localeStore.clean()
        Logger.logUser(UserWorker.getUser())
    }

    fun drop(){
        CategoryWorker.drop()
        localeStore.drop()
        remoteStore.disconnect()
        Logger.logUser(null)
    }
}
