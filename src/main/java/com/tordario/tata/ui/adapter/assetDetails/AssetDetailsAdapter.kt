/*
 * Drives a sectioned list of one asset's details. setMetaData turns multi-select or group metadata
 * into a section, and the SectionAdapter callbacks map each section's rows to view types, holders
 * and bind calls. Headers use SectionHeaderViewHolder, multi-select rows use
 * SelectAssetViewHolder, and group rows use TitleValueViewHolder, whose taps reach
 * assetClickListener.
 */
package com.tordario.tata.ui.adapter.assetDetails

import android.view.ViewGroup

import com.tordario.tata.model.asset.GroupMetaData
import com.tordario.tata.model.asset.MetaData
import com.tordario.tata.model.asset.MultiSelectMetaData
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.adapter.asset.AssetClickListener
import com.tordario.tata.ui.adapter.asset.TitleValueViewHolder
import com.tordario.tata.ui.adapter.assetDetails.section.GroupAssetDetailsSection
import com.tordario.tata.ui.adapter.assetDetails.section.SelectAssetDetailsSection
import com.tordario.tata.ui.adapter.section.Section
import com.tordario.tata.ui.adapter.section.SectionAdapter
import com.tordario.tata.ui.adapter.section.SectionHeaderViewHolder

class AssetDetailsAdapter(val assetClickListener: AssetClickListener) : SectionAdapter<BaseViewHolder>() {

    /**
     * Sections in display order. The base adapter's section indexes point into this list.
     */
    private val sections = ArrayList<Section<*>>()
    private val TYPE_HEADER = 1
    private val TYPE_SELECT = 2
    private val TYPE_GROUP = 3

    /**
     * TYPE_GROUP and any other type fall to else, so only these holders get the click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        TYPE_HEADER -> SectionHeaderViewHolder(parent, false)
        TYPE_SELECT -> SelectAssetViewHolder(parent)
        else -> TitleValueViewHolder(parent).listenClick { metaData -> assetClickListener.onAssetClicked(metaData) }
    }

    override fun bindHeaderView(holder: BaseViewHolder, sectionIndex: Int) {
        if (holder is SectionHeaderViewHolder) {
            holder.bind(sections[sectionIndex])
        }
    }

    /**
     * An item whose class doesn't match its holder is left unbound instead of being cast.
     */
    override fun bindChildView(holder: BaseViewHolder, sectionIndex: Int, sectionRow: Int) {
        val item = sections[sectionIndex].getItem(sectionRow)
        when (holder) {
            is SelectAssetViewHolder -> {
                if (item is SelectAssetDetailsSection.SelectAsset) {
                    holder.bind(item)
                }
            }
            is TitleValueViewHolder -> {
                if (item is MetaData) {
                    holder.bind(item)
                }
            }
        }
    }

    override fun getHeaderItemViewType(sectionIndex: Int): Int {
        return TYPE_HEADER
    }

    /**
     * The row type depends only on the section's class, so all rows in one section share one view
     * type.
     */
    override fun getChildItemViewType(sectionIndex: Int, sectionRow: Int) = when (sections[sectionIndex]) {
        is SelectAssetDetailsSection -> {
            TYPE_SELECT
        }
        is GroupAssetDetailsSection -> {
            TYPE_GROUP
        }
        else -> {
            TYPE_UNDEFINED
        }
    }

    override fun getSectionCount(): Int {
        return sections.size
    }

    override fun getSectionRowCount(sectionIndex: Int): Int {
        return sections[sectionIndex].getItemCount()
    }

    /**
     * Appends instead of replacing, so each call adds a section. Other metadata kinds add nothing
     * but still trigger a refresh.
     */
    fun setMetaData(metaData: MetaData) {
        if (metaData is MultiSelectMetaData) {
            sections.add(SelectAssetDetailsSection(metaData))
        } else if (metaData is GroupMetaData) {
            sections.add(GroupAssetDetailsSection(metaData))
        }
        // A full refresh is used because adding a section can shift every position.
        notifyDataSetChanged()
    }

}
