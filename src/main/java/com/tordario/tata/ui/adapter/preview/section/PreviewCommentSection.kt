/*
 * Defines a titled section holding display comments for the preview list, with all behaviour
 * inherited from Section.
 */
package com.tordario.tata.ui.adapter.preview.section

import com.tordario.tata.contract.player.PlayerContract
import com.tordario.tata.ui.adapter.section.Section

class PreviewCommentSection(title: String) : Section<PlayerContract.DisplayComment>(title)
