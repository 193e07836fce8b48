/*
 * Abstract remote store that exposes one module for each API area as a lateinit property. Code
 * that builds the store assigns these modules, and a subclass supplies disconnect.
 */
package com.tordario.tata.worker.store.remote

import com.tordario.tata.worker.store.Store

/**
 * Base class for communication with a Remote API.
 */
abstract class RemoteStore: Store() {
    /**
     * Reading any module before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var itemModule : RemoteItemModule
    lateinit var assignModule : RemoteAssignModule
    lateinit var approveModule : RemoteApproveModule
    lateinit var authModule : RemoteAuthModule
    lateinit var actionModule: RemoteActionModule
    lateinit var groupModule: RemoteGroupModule
    lateinit var userModule: RemoteUserModule
    lateinit var categoryModule: RemoteCategoryModule
    lateinit var logModule: RemoteLogModule

    /**
     * Each concrete store decides how to end its connection.
     */
    abstract fun disconnect()
}
