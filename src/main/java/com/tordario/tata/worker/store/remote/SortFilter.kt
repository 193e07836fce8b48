/*
 * Sort direction used as the optional sortFilter in RemoteLogModule.getLogs.
 */
package com.tordario.tata.worker.store.remote

enum class SortFilter {
    ASC,
    DESC
}
