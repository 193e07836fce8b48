/*
 * A remote store whose auth module is the delayed mock login, with disconnect doing nothing.
 */
package com.tordario.tata.worker.store.remote.mock

import com.tordario.tata.worker.store.remote.RemoteStore

class MockRemoteStore : RemoteStore() {

    init {
        authModule = MockRemoteAuthModule()
    }

    override fun disconnect() {
        // Not implemented here
    }
}
