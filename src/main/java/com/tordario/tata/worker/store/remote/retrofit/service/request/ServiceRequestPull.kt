/*
 * Runs ServiceRequests strictly one after another from a first-in, first-out list. A second list
 * holds requests back until mergeWaitingPull appends them to the end of the queue.
 */
package com.tordario.tata.worker.store.remote.retrofit.service.request

class ServiceRequestPull {

    /**
     * Set while a request runs, and cleared only by that request's finish hook.
     */
    private var requestInProgress = false
    private val pull = arrayListOf<ServiceRequest<*>>()
    private val refreshWaitingPull = arrayListOf<ServiceRequest<*>>()

    fun addToPull(request: ServiceRequest<*>) {
        pull.add(request)
        performFirstRequest()
    }

    fun addToWaitingPull(request: ServiceRequest<*>) {
        // Not started here; it waits until the next mergeWaitingPull.
        refreshWaitingPull.add(request)
    }

    fun mergeWaitingPull() {
        pull.addAll(refreshWaitingPull)
        refreshWaitingPull.clear()
        performFirstRequest()
    }

    // Runs queued requests one at a time; the next one starts when the current one finishes.
    private fun performFirstRequest() {

        if (requestInProgress) return

        pull.firstOrNull()?.let { request ->
            requestInProgress = true
            // Removed before executing, so that the finish hook's recursive call picks up the next
            // request instead of this one.
            pull.remove(request)
            request.execute {
                requestInProgress = false
                performFirstRequest()
            }
        }
    }

}
