package com.tordario.tata.worker.store.remote

/**
 * Sort direction for log queries.
 */
internal enum class SortFilter {
    ASC,
    DESC
}
