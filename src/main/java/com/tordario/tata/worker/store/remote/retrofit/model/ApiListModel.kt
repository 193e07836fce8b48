/*
 * A generic page of API results with an optional hit count, items and links. hasMore reports
 * further pages only when a "next" link is present.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

data class ApiListModel<out R>(

    @SerializedName("hits")
    val hits: Int?,

    @SerializedName("items")
    val items: List<R>?,

    @SerializedName("links")
    val links: Links?
) {

    fun hasMore(): Boolean = links?.next != null

    data class Links(

        @SerializedName("next")
        val next: String?
    )
}
