/*
 * Defines a titled section holding display reviewers for the preview list, with behaviour
 * inherited from Section.
 */
package com.tordario.tata.ui.adapter.preview.section

import com.tordario.tata.contract.player.PlayerContract
import com.tordario.tata.ui.adapter.section.Section

class PreviewReviewerSection(title: String)
    : Section<PlayerContract.DisplayReviewer>(title)
