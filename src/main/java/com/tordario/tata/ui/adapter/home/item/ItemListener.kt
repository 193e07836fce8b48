/*
 * Callbacks that ItemAdapter rows fire: button actions by item id, and sharing with title and
 * stream URL.
 */
package com.tordario.tata.ui.adapter.home.item

interface ItemListener {
    fun onAssign(itemId: String)
    fun onTakeOwnership(itemId: String)
    fun onAssets(itemId: String)
    fun onReview(itemId: String)
    fun onPreview(itemId: String)
    fun onShare(itemTitle: String, itemStreamUrl: String)
}
