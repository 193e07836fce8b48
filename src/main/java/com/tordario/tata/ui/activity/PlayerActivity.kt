package com.tordario.tata.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import com.tordario.tata.R
import com.tordario.tata.contract.player.PlayerConfigurator
import com.tordario.tata.contract.player.PlayerContract
import com.tordario.tata.contract.review.ReviewConfigurator
import com.tordario.tata.contract.review.ReviewContract
import com.tordario.tata.model.ApprovalModel
import com.tordario.tata.model.CommentModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.tools.navigation.Navigator
import com.tordario.tata.ui.adapter.preview.PreviewAdapter
import com.tordario.tata.ui.adapter.preview.PreviewItemClickListener
import com.tordario.tata.ui.fragment.player.PlayerFragment
import com.tordario.tata.ui.widget.TTextView

/**
 * Plays the item on the session's track over the item's infos, comments and reviewers, and offers
 * the review actions of its workflow.
 */
class PlayerActivity : BaseActivity(), PlayerContract.Controller, ReviewContract.Controller,
        PlayerFragment.OnExtraButtonClickListener, PreviewItemClickListener {

    companion object {
        fun getIntent(context: Context, session: SessionModel): Intent {
            return Intent(context, PlayerActivity::class.java).putExtra(Extras.SESSION, session)
        }
    }

    lateinit var output: PlayerContract.Interactor
    lateinit var outputReview: ReviewContract.Interactor

    private lateinit var session: SessionModel
    private lateinit var item: PlayerContract.DisplayItem
    private lateinit var adapter: PreviewAdapter
    /**
     * One fragment serves the whole screen; a later showItem replaces it with itself.
     */
    private val playerFragment = PlayerFragment()

    /**
     * The status last posted, so that its success knows whether the rejection e-mail follows.
     */
    private var postedStatus: ApprovalModel.Status? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        session = intent.getParcelableExtra<SessionModel>(Extras.SESSION)!!
        PlayerConfigurator.configure(this)
        // Both interactors must be set before onPostCreate first reads output.
        ReviewConfigurator.configure(this)

        findViewById<RecyclerView>(R.id.playerList).layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.playerReviewShare).setOnClickListener { onShareButtonClicked() }
        // Wired at once, though whether each button shows is decided later by showButtons.
        findViewById<View>(R.id.playerReviewAccept).setOnClickListener { postApproval(ApprovalModel.Status.ACCEPTED) }
        findViewById<View>(R.id.playerReviewReject).setOnClickListener { postApproval(ApprovalModel.Status.REJECTED) }
    }

    /**
     * Asked once the activity has started, so the player fragment added by showItem creates its
     * view at once and its comment button can be set.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        output.getItem(PlayerContract.ItemRequest(session))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape (the fragment's fullscreen) the player takes the whole screen.
        val visibility = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
        findViewById<View>(R.id.playerReview).visibility = visibility
        findViewById<View>(R.id.playerList).visibility = visibility
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A comment sent from the comment screen reloads the comments from the remote source.
        if (requestCode == Navigator.COMMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            output.getComments(PlayerContract.CommentRequest(session, PlayerContract.Source.REMOTE))
        }
    }

    // Player

    override fun showItem(displayItem: PlayerContract.DisplayItem) {
        // Kept for sharing, which reads its title and video URL.
        item = displayItem
        // The data source must be set before the fragment creates its view, where playback starts.
        playerFragment.setDataSource(displayItem)
        playerFragment.onExtraButtonClickListener = this
        // commitNow runs the transaction before the next line, so the fragment's view exists when
        // the comment button is set.
        supportFragmentManager.beginTransaction().replace(R.id.playerContainer, playerFragment).commitNow()
        playerFragment.isCommentButtonVisible = displayItem.canComment

        // showReviewers and showComments must follow showItem: the adapter is lateinit and is only
        // set here.
        adapter = PreviewAdapter(this, this, displayItem)
        adapter.fps = displayItem.fps
        findViewById<RecyclerView>(R.id.playerList).adapter = adapter

        // The review buttons are asked for only once the item is shown.
        outputReview.getItem(ReviewContract.ItemRequest(session))
    }

    override fun showItemError(displayError: DisplayError) {
        showDialog(displayError.title, displayError.message)
    }

    override fun showReviewers(displayReviewers: List<PlayerContract.DisplayReviewer>) {
        adapter.setReviewer(displayReviewers)
    }

    override fun showComments(displayComments: List<PlayerContract.DisplayComment>, type: CommentModel.Type) {
        when (type) {
            // Every type other than ASSET goes to the audio comments.
            CommentModel.Type.ASSET -> adapter.setAssetComments(displayComments)
            else -> adapter.setAudioComments(displayComments)
        }
    }

    override fun onCommentButtonClicked() {
        // A new comment at the player's current time code or range; no commentId, so it is not a
        // reply.
        Navigator.goToCommentDetails(this, session, playerFragment.getTimeCodeForComment(), null,
                playerFragment.timeInForComment, playerFragment.timeOutForComment)
    }

    override fun onShareButtonClicked() {
        Navigator.share(this, item.title, item.videoUrl)
    }

    /**
     * The Player is opened from the track list, so going back to it picks another track.
     */
    override fun onTrackNameClicked() {
        finish()
    }

    override fun onCommentClicked(timecodeIn: Double, timecodeOut: Double?) {
        // A comment without an out point seeks to its point; one with an out point plays its
        // range.
        if (timecodeOut == null) {
            playerFragment.goToCommentTimestamp(timecodeIn)
        } else {
            playerFragment.goToCommentTimeRange(timecodeIn, timecodeOut)
        }
    }

    override fun onCommentReplyButtonClicked(commentId: String) {
        // A reply carries only the commentId and no time codes.
        Navigator.goToCommentDetails(this, session, null, commentId, null, null)
    }

    // Review

    override fun showButtons(buttons: List<ReviewContract.Button>, title: String) {
        findViewById<TTextView>(R.id.playerReviewTitle).text = title
        // A button not in the list is GONE, so it takes no space.
        findViewById<View>(R.id.playerReviewShare).visibility = visibleIf(buttons.contains(ReviewContract.Button.SHARE))
        findViewById<View>(R.id.playerReviewReject).visibility = visibleIf(buttons.contains(ReviewContract.Button.REJECT))
        findViewById<View>(R.id.playerReviewAccept).visibility = visibleIf(buttons.contains(ReviewContract.Button.ACCEPT))
    }

    /**
     * The presenter drops the list for admin actions, which only exist with accept, so all three
     * buttons show; accept and reject then post the admin actions.
     */
    override fun showAdminButtons(title: String) {
        showButtons(listOf(ReviewContract.Button.SHARE, ReviewContract.Button.REJECT, ReviewContract.Button.ACCEPT), title)
    }

    /**
     * Answers updateWorkflow after an approval: the stored item now holds the new workflow, so the
     * buttons are read again, and a rejection goes on to its e-mail.
     */
    override fun showWorkflow(workflow: WorkflowModel, context: String) {
        outputReview.getItem(ReviewContract.ItemRequest(session))
        // Only a rejection goes on to the e-mail; an acceptance only refreshes the buttons.
        if (postedStatus == ApprovalModel.Status.REJECTED) {
            Navigator.goToSendRejectionMail(this, session)
        }
    }

    override fun showPostApprovalSuccess() {
        Toast.makeText(this, R.string.reviewPosted, Toast.LENGTH_SHORT).show()
        // The refreshed workflow comes back through showWorkflow.
        outputReview.updateWorkflow(ReviewContract.ItemRequest(session))
    }

    override fun showPostApprovalError(error: DisplayError) {
        showDialog(error.title, error.message)
    }

    /**
     * ReviewInteractor never presents it.
     */
    override fun showActionsPostApproveOrReject() {
    }

    private fun postApproval(status: ApprovalModel.Status) {
        // Stored before posting, so that showWorkflow knows which status was sent.
        postedStatus = status
        outputReview.postApproval(ReviewContract.PostApproveRequest(session, status))
    }

    private fun visibleIf(value: Boolean) = if (value) View.VISIBLE else View.GONE

}
