/*
 * Turns multi-select metadata into a titled section with one row per choice: the choice's value is
 * the row title, and the row is selected when its key is among the metadata's values.
 */
package com.tordario.tata.ui.adapter.assetDetails.section

import com.tordario.tata.model.asset.MultiSelectMetaData
import com.tordario.tata.ui.adapter.section.Section

class SelectAssetDetailsSection(metaData: MultiSelectMetaData)
    : Section<SelectAssetDetailsSection.SelectAsset>(metaData.title) {

    data class SelectAsset(val title: String, val isSelected: Boolean)

    init {
        setItems(metaData.choices.map { (key, value) -> SelectAsset(value, key in metaData.values) })
    }

}
