/*
 * Section whose rows are asset metadata under a title.
 */
package com.tordario.tata.ui.adapter.asset.section

import com.tordario.tata.model.asset.MetaData
import com.tordario.tata.ui.adapter.section.Section

class AssetSection(title: String) : Section<MetaData>(title)
