/*
 * Lays out asset metadata as sections, each with a header row followed by value rows, on top of
 * SectionAdapter. setMetaDatas rebuilds the section list, and the SectionAdapter callbacks read it
 * by section index and row. Taps on value rows go to the AssetClickListener, and taps on headers
 * redraw the whole list.
 */
package com.tordario.tata.ui.adapter.asset

import android.view.ViewGroup
import com.tordario.tata.model.asset.GroupMetaData
import com.tordario.tata.model.asset.KeyValueMetaData
import com.tordario.tata.model.asset.MetaData
import com.tordario.tata.model.asset.MultiSelectMetaData
import com.tordario.tata.model.asset.SelectMetaData
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.adapter.asset.section.AssetSection
import com.tordario.tata.ui.adapter.section.SectionAdapter
import com.tordario.tata.ui.adapter.section.SectionHeaderViewHolder

class AssetAdapter(val assetClickListener: AssetClickListener) : SectionAdapter<BaseViewHolder>() {

    private val TYPE_HEADER = 1

    private val TYPE_VALUE = 2

    private val TYPE_TITLE_VALUE = 3

    private val sections = ArrayList<AssetSection>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when {
            // A header tap triggers a full redraw rather than a ranged update.
            viewType == TYPE_HEADER -> SectionHeaderViewHolder(parent).listenClick { notifyDataSetChanged() }
            viewType == TYPE_VALUE -> ValueAssetViewHolder(parent).listenClick { assetClickListener.onAssetClicked(it) }
            else -> TitleValueViewHolder(parent).listenClick { assetClickListener.onAssetClicked(it) }
        }
    }

    override fun bindHeaderView(holder: BaseViewHolder, sectionIndex: Int) {
        if (holder is SectionHeaderViewHolder) {
            holder.bind(sections[sectionIndex])
        }
    }

    override fun bindChildView(holder: BaseViewHolder, sectionIndex: Int, sectionRow: Int) {
        if (holder is ValueAssetViewHolder) {
            holder.bind(sections[sectionIndex].getItem(sectionRow))
        } else if (holder is TitleValueViewHolder) {
            holder.bind(sections[sectionIndex].getItem(sectionRow))
        }
    }

    override fun getHeaderItemViewType(sectionIndex: Int): Int {
        return TYPE_HEADER
    }

    // Single-item sections and group entries use the plain value row
    override fun getChildItemViewType(sectionIndex: Int, sectionRow: Int): Int {
        return when {
            sections[sectionIndex].getItemCount() <= 1 -> TYPE_VALUE
            sections[sectionIndex].getItem(sectionRow) is GroupMetaData -> TYPE_VALUE
            else -> TYPE_TITLE_VALUE
        }
    }

    override fun getSectionCount(): Int = sections.size

    override fun getSectionRowCount(sectionIndex: Int): Int = sections[sectionIndex].getItemCount()

    /**
     * Each top-level item becomes one section titled after it, and a group is flattened to its
     * children. Types not matched here are dropped, and this method does not notify the adapter
     * itself.
     */
    fun setMetaDatas(metaDatas: List<MetaData>) {
        sections.clear()
        metaDatas.forEach { metaData ->
            when {
                metaData is KeyValueMetaData -> sections.add(AssetSection(metaData.title).apply { addItems(listOf(metaData)) })
                // Select entries get a one-item section, the same as key-value entries.
                metaData is MultiSelectMetaData || metaData is SelectMetaData -> sections.add(AssetSection(metaData.title).apply { addItems(listOf(metaData)) })
                metaData is GroupMetaData -> sections.add(AssetSection(metaData.title).apply { addItems(metaData.children) })
            }
        }
    }

}
