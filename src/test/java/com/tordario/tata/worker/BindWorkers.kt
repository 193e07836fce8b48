package com.tordario.tata.worker

import com.tordario.tata.server.StubServer
import com.tordario.tata.tools.Injector
import org.junit.Before
import org.junit.BeforeClass

/**
 * Robolectric makes a new App, and with it new stores (Injector.configure), for every test, while
 * the worker objects live on and keep in their lazy properties the stores of the test that first
 * used them, each store with its own token. This binds every worker to the current App's stores,
 * as in a process that has one App. Call it at the start of each test.
 */
fun bindWorkersToCurrentApp() {
    val stores = listOf<Any>(Injector.remoteStore, Injector.localeStore)
    // Modules are whatever the stores' no-argument getters return. A getter that throws is
    // skipped.
    val modules = stores + stores.flatMap { store ->
        store.javaClass.methods.filter { it.name.startsWith("get") && it.parameterCount == 0 }.mapNotNull { runCatching { it.invoke(store) }.getOrNull() }
    }
    listOf(AuthWorker, UserWorker, GroupWorker, CategoryWorker, ItemWorker, AssignWorker, ApproveWorker, CommentWorker, LogWorker,
            PermissionWorker, WorkerManager).forEach { worker ->
        worker.javaClass.declaredFields.filter { it.name.endsWith("\$delegate") }.forEach { field ->
            // The property's getter (an internal one has a "$module" suffix) gives the type to bind.
            val getter = "get" + field.name.removeSuffix("\$delegate").replaceFirstChar { it.uppercase() }
            val type = worker.javaClass.declaredMethods.first { it.parameterCount == 0 && it.name.substringBefore('$') == getter }.returnType
            val lazy = field.apply { isAccessible = true }.get(worker)
            // Writing the lazy's _value marks it initialised with this App's module, so its
            // initialiser never runs. The first module of the getter's type wins.
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, modules.first { type.isInstance(it) })
        }
    }
}

/**
 * Base of the tests run against the stand-in server: the server starts before any App exists (the
 * App reads the server address in onCreate), and each test starts on the seed data with the
 * workers bound to its App.
 */
abstract class ServerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Touching shared is enough. The server must be up before the first App reads its
            // address.
            StubServer.shared
        }
    }

    protected val server get() = StubServer.shared

    @Before
    fun resetServerAndWorkers() {
        server.reset()
        // Runs after Robolectric has made this test's App, so Injector hands out that App's
        // stores.
        bindWorkersToCurrentApp()
    }
}
