/*
 * Defines a section carrying a single display item for the preview list.
 */
package com.tordario.tata.ui.adapter.preview.section

import com.tordario.tata.contract.player.PlayerContract
import com.tordario.tata.ui.adapter.section.Section

class PreviewItemInfoSection(val item: PlayerContract.DisplayItem) : Section<Any>() {

    /**
     * Clearing the loading flag means an open section with no items reports zero rows rather than
     * one placeholder row.
     */
    init {
        isLoading = false
    }
}
