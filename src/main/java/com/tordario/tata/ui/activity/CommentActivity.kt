/*
 * Loads a comment's context (the item, its replies and whether the user may comment) and sends new
 * comments or replies. The time codes and the comment id come from optional intent extras. They
 * are read before the configurator runs and are passed unchanged in both the infos request and the
 * comment request. The sending flag links send() to the next showInfos: the infos shown after a
 * send clear the field and set RESULT_OK, and PlayerActivity reloads its comments on that result.
 * showCommentError clears the flag instead.
 */
package com.tordario.tata.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.nostra13.universalimageloader.core.ImageLoader
import com.tordario.tata.R
import com.tordario.tata.contract.comment.CommentConfigurator
import com.tordario.tata.contract.comment.CommentContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.ui.adapter.reply.ReplyAdapter
import com.tordario.tata.ui.widget.TTextView

/**
 * A comment with its replies, and the field that writes a new comment at the given time code or
 * range, or a reply to commentId.
 */
class CommentActivity : BaseActivity(), CommentContract.Controller {

    companion object {
        /**
         * A null value is left out of the extras, so it reads back as null.
         */
        fun getIntent(context: Context, session: SessionModel, timecode: Double?, timecodeIn: Double?, timecodeOut: Double?, commentId: String?): Intent {
            val intent = Intent(context, CommentActivity::class.java).putExtra(Extras.SESSION, session)
            timecode?.let { intent.putExtra(Extras.TIME_CODE, it) }
            timecodeIn?.let { intent.putExtra(Extras.TIME_CODE_IN, it) }
            timecodeOut?.let { intent.putExtra(Extras.TIME_CODE_OUT, it) }
            commentId?.let { intent.putExtra(Extras.COMMENT_ID, it) }
            return intent
        }
    }

    lateinit var output: CommentContract.Interactor

    private lateinit var session: SessionModel
    private var timecode: Double? = null
    private var timecodeIn: Double? = null
    private var timecodeOut: Double? = null
    private var commentId: String? = null

    private val adapter = ReplyAdapter()

    /**
     * True while a comment is being sent, so that its answer sets the result.
     */
    private var sending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        session = intent.getParcelableExtra<SessionModel>(Extras.SESSION)!!
        timecode = getDoubleExtra(Extras.TIME_CODE)
        timecodeIn = getDoubleExtra(Extras.TIME_CODE_IN)
        timecodeOut = getDoubleExtra(Extras.TIME_CODE_OUT)
        commentId = intent.getStringExtra(Extras.COMMENT_ID)
        // Runs after the extras are read and before output is first used in getInfos below.
        CommentConfigurator.configure(this)

        val list = findViewById<RecyclerView>(R.id.commentList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.commentSend).setOnClickListener { send() }

        // The answer arrives in showInfos or showItemError. showInfos also answers each successful
        // send, which is why it checks sending.
        output.getInfos(CommentContract.InfosRequest(session, timecode, timecodeIn, timecodeOut, commentId))
    }

    override fun showInfos(displayInfos: CommentContract.DisplayInfos) {
        ImageLoader.getInstance().displayImage(displayInfos.item.imageUrl, findViewById<ImageView>(R.id.commentItemImage))
        findViewById<TTextView>(R.id.commentItemName).text = displayInfos.item.name
        findViewById<TTextView>(R.id.commentItemTrack).text = displayInfos.item.trackName
        findViewById<TTextView>(R.id.commentItemTimeCode).text = displayInfos.item.displayTimeCode
        adapter.setItems(displayInfos.replies)
        // With canComment false the whole write area is gone, not just disabled.
        findViewById<View>(R.id.commentWrite).visibility = if (displayInfos.canComment) View.VISIBLE else View.GONE
        if (sending) {
            sending = false
            // Only the field is cleared; setItems above has already refreshed the replies.
            findViewById<EditText>(R.id.commentField).setText("")
            // The result carries no data. The screen stays open, so more comments can be written
            // and the result stays OK.
            setResult(Activity.RESULT_OK)
        }
    }

    override fun showItemError(displayError: DisplayError) {
        showDialog(displayError.title, displayError.message)
    }

    override fun showCommentError(displayError: DisplayError) {
        // Clearing the flag keeps a later infos reload from being taken as the send's success; the
        // typed text stays in the field.
        sending = false
        showDialog(displayError.title, displayError.message)
    }

    private fun send() {
        // The flag is set before the call, so an answer that comes back at once already sees it.
        // An empty field is still sent, as an empty string.
        sending = true
        output.sendComment(CommentContract.CommentRequest(session, commentId, timecode, timecodeIn, timecodeOut,
                findViewById<EditText>(R.id.commentField).text.toString()))
    }

    private fun getDoubleExtra(name: String): Double? {
        // hasExtra tells a missing value from a real zero: a time code of 0.0 at the very start
        // stays 0.0 and does not become null.
        return if (intent.hasExtra(name)) intent.getDoubleExtra(name, 0.0) else null
    }

}
