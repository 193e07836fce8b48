package com.tordario.tata.ui.adapter

/**
 * Asks for the next page when the list nears its end. It starts disabled and disables itself each
 * time it asks, so one page is asked for at most once, until enable() is called again.
 */
abstract class EndlessListener {

    private var enabled = false

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    fun shouldLoadMore() {
        if (enabled) {
            // The flag is cleared before the call, so a shouldLoadMore made while onLoadMore runs
            // asks for nothing.
            enabled = false
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
