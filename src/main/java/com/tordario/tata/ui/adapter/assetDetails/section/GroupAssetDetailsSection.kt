/*
 * Builds a titled list section whose rows are the group metadata's child entries, set once at
 * construction.
 */
package com.tordario.tata.ui.adapter.assetDetails.section

import com.tordario.tata.model.asset.GroupMetaData
import com.tordario.tata.model.asset.MetaData
import com.tordario.tata.ui.adapter.section.Section

class GroupAssetDetailsSection(metaData: GroupMetaData)
    : Section<MetaData>(metaData.title) {

    init {
        setItems(metaData.children)
    }

}
