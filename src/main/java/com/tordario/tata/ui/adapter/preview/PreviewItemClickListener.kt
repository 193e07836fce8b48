/*
 * Receives taps from the preview list: the track name, comment timecodes, and a comment reply by
 * id.
 */
package com.tordario.tata.ui.adapter.preview

interface PreviewItemClickListener {
    fun onTrackNameClicked()
    fun onCommentClicked(timecodeIn: Double, timecodeOut: Double?)
    fun onCommentReplyButtonClicked(commentId: String)
}
