/*
 * Builds the sectioned preview list: one item-info header followed by three titled sections (audio
 * comments, asset comments, reviewers) whose rows arrive later through the setters. Each setter
 * records the section's current row count, replaces the items, then asks the SectionAdapter base
 * to refresh that section by its index. View types come from the section index for headers and
 * from the section kind plus its loading flag for rows. Taps from the holders are forwarded to the
 * PreviewItemClickListener. Comment timecodes are formatted with fps at the time they are set, so
 * fps should be assigned before comments are passed in.
 */
package com.tordario.tata.ui.adapter.preview

import android.content.Context
import android.view.ViewGroup
import com.tordario.tata.R
import com.tordario.tata.contract.player.PlayerContract
import com.tordario.tata.tools.Constants
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.ui.adapter.BaseViewHolder
import com.tordario.tata.ui.adapter.preview.section.PreviewCommentSection
import com.tordario.tata.ui.adapter.preview.section.PreviewItemInfoSection
import com.tordario.tata.ui.adapter.preview.section.PreviewReviewerSection
import com.tordario.tata.ui.adapter.section.Section
import com.tordario.tata.ui.adapter.section.SectionAdapter
import com.tordario.tata.ui.adapter.section.SectionHeaderViewHolder

/**
 * Lists four sections in fixed order: item info, audio comments, asset comments, reviewers.
 */
class PreviewAdapter(context: Context, val itemListener: PreviewItemClickListener, item: PlayerContract.DisplayItem) :
    SectionAdapter<BaseViewHolder>() {

    //SectionHeader
    private val TYPE_ITEM_INFO = 1
    /**
     * Header types: TYPE_ITEM_INFO is used only for section 0, and every other section gets the
     * generic titled header.
     */
    private val TYPE_HEADER = 2

    //SectionChild
    private val TYPE_COMMENT = 3
    /**
     * The loading variants replace the normal row type while the section's isLoading flag is true.
     */
    private val TYPE_COMMENT_LOADING = 4
    private val TYPE_REVIEWER = 5
    private val TYPE_REVIEWER_LOADING = 6

    /**
     * Position in this list is the sectionIndex passed to every callback, so the add order in init
     * fixes which section is which.
     */
    private val sections = ArrayList<Section<*>>()

    private val itemInfoSection = PreviewItemInfoSection(item)
    private val audioCommentSection: PreviewCommentSection
    private val assetCommentSection: PreviewCommentSection
    private val reviewerSection: PreviewReviewerSection

    /**
     * Read only inside the comment setters, so changing it later does not reformat comments that
     * are already set.
     */
    var fps = Constants.DEFAULT_FPS

    /**
     * The add order gives index 0 to item info, 1 to audio, 2 to asset and 3 to reviewers;
     * getHeaderItemViewType relies on item info being at 0.
     */
    init {
        audioCommentSection = PreviewCommentSection(context.resources.getString(R.string.commentAudioTrackTitle))
        assetCommentSection = PreviewCommentSection(context.resources.getString(R.string.commentAssetTitle))
        reviewerSection = PreviewReviewerSection(context.resources.getString(R.string.reviewerTitle))
        sections.add(itemInfoSection)
        sections.add(audioCommentSection)
        sections.add(assetCommentSection)
        sections.add(reviewerSection)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_ITEM_INFO -> PreviewItemInfosViewHolder(parent).listenTrackClick { itemListener.onTrackNameClicked() }
            // A header tap only triggers a full refresh, so every row count is re-read and every
            // visible row is re-bound.
            TYPE_HEADER -> SectionHeaderViewHolder(parent, false).listenClick {
                notifyDataSetChanged()
            }
            TYPE_COMMENT -> PreviewCommentViewHolder(parent).listenClick { timecodeIn, timecodeOut ->
                itemListener.onCommentClicked(timecodeIn, timecodeOut)
            }.listenReplyClick { commentId ->
                itemListener.onCommentReplyButtonClicked(commentId)
            }
            TYPE_COMMENT_LOADING -> PreviewLoadingCommentViewHolder(parent)
            // Any other type, which here is TYPE_REVIEWER_LOADING, falls through to the else
            // branch.
            TYPE_REVIEWER -> PreviewReviewerViewHolder(parent)
            else -> PreviewLoadingReviewerViewHolder(parent)
        }
    }

    override fun bindHeaderView(holder: BaseViewHolder, sectionIndex: Int) {
        when {
            // The item-info header is bound from the item itself, while the titled headers receive
            // their Section object.
            holder is PreviewItemInfosViewHolder -> holder.bind(itemInfoSection.item)
            holder is SectionHeaderViewHolder -> holder.bind(sections[sectionIndex])
        }
    }

    override fun bindChildView(holder: BaseViewHolder, sectionIndex: Int, sectionRow: Int) {
        when {
            holder is PreviewCommentViewHolder -> {
                (sections[sectionIndex].getItem(sectionRow) as? PlayerContract.DisplayComment)?.let {
                    holder.bind(it)
                }
            }
            holder is PreviewReviewerViewHolder -> {
                (sections[sectionIndex].getItem(sectionRow) as? PlayerContract.DisplayReviewer)?.let {
                    holder.bind(it)
                }
            }
        }
    }

    override fun getSectionCount() = sections.size

    override fun getSectionRowCount(sectionIndex: Int): Int = sections[sectionIndex].getItemCount()

    override fun getHeaderItemViewType(sectionIndex: Int) = if (sectionIndex == 0) {
        TYPE_ITEM_INFO
    } else {
        TYPE_HEADER
    }

    /**
     * Every section that is not a PreviewCommentSection maps to the reviewer row types.
     */
    override fun getChildItemViewType(sectionIndex: Int, sectionRow: Int) = when (sections[sectionIndex]) {
        is PreviewCommentSection -> if (sections[sectionIndex].isLoading) TYPE_COMMENT_LOADING else TYPE_COMMENT
        else -> if (sections[sectionIndex].isLoading) TYPE_REVIEWER_LOADING else TYPE_REVIEWER
    }

    fun setAudioComments(comments: List<PlayerContract.DisplayComment>) {
        // map is used only for its side effect: each comment's displayTimeCode is set in place,
        // and the returned list is discarded.
        comments.map {
            it.timecode?.let { tc ->
                it.displayTimeCode = DateUtils.getDurationWithFrame(tc, fps, 0.0)
            }

            // A ranged comment overwrites the single timecode text with the formatted in and out
            // values joined by a space; timecodeOut must be non-null here or !! throws.
            if (it.timecodeIn != null) {
                it.timecodeIn?.let { tc ->
                    it.displayTimeCode = DateUtils.getDurationWithFrame(tc, fps, 0.0) + " " +
                            DateUtils.getDurationWithFrame(it.timecodeOut!!, fps, 0.0)
                }
            }
        }

        // The old count is taken before setItems so that the base can compare the previous row
        // count with the new one.
        val oldCount = audioCommentSection.getItemCount()
        // Audio comments are sorted by ascending timecode, and comments with a null timecode sort
        // first.
        audioCommentSection.setItems(comments.sortedBy { it.timecode })
        updateAt(audioCommentSection, oldCount)
    }

    fun setAssetComments(comments: List<PlayerContract.DisplayComment>) {
        comments.map {
            it.timecode?.let { tc ->
                it.displayTimeCode = DateUtils.getDurationWithFrame(tc, fps, 0.0)
            }

            if (it.timecodeIn != null) {
                it.timecodeIn?.let { tc ->
                    it.displayTimeCode = DateUtils.getDurationWithFrame(tc, fps, 0.0) + " " +
                            DateUtils.getDurationWithFrame(it.timecodeOut!!, fps, 0.0)
                }
            }
        }

        val oldCount = assetCommentSection.getItemCount()
        // Asset comments keep the order in which the caller supplied them.
        assetCommentSection.setItems(comments)
        updateAt(assetCommentSection, oldCount)
    }


    /**
     * Reviewers need no timecode formatting, so they are stored as given.
     */
    fun setReviewer(reviewers: List<PlayerContract.DisplayReviewer>) {
        val oldCount = reviewerSection.getItemCount()
        reviewerSection.setItems(reviewers)
        updateAt(reviewerSection, oldCount)
    }

    private fun updateAt(section: Section<*>, oldCount: Int) {
        val sectionIndex = sections.indexOf(section)
        // indexOf returns -1 for a section missing from the list, and in that case no refresh is
        // requested.
        if (sectionIndex != -1) {
            updateSection(sectionIndex, oldCount)
        }
    }
}
