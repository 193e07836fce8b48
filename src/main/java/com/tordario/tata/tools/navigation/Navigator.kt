/*
 * Gets each screen's Intent from that activity's getIntent factory and passes it to a Router,
 * which supplies the context and decides how to start it. Some routes pass a request code so the
 * caller can match the result when it comes back. Others leave it null, the default.
 */
package com.tordario.tata.tools.navigation

import android.content.Context
import android.content.Intent

import com.tordario.tata.R
import com.tordario.tata.model.SessionModel
import com.tordario.tata.ui.activity.AssetActivity
import com.tordario.tata.ui.activity.AssignActivity
import com.tordario.tata.ui.activity.AudiotrackActivity
import com.tordario.tata.ui.activity.CategoryActivity
import com.tordario.tata.ui.activity.CommentActivity
import com.tordario.tata.ui.activity.GroupActivity
import com.tordario.tata.ui.activity.GroupUserActivity
import com.tordario.tata.ui.activity.HomeActivity
import com.tordario.tata.ui.activity.LoginActivity
import com.tordario.tata.ui.activity.NotifActivity
import com.tordario.tata.ui.activity.PlayerActivity
import com.tordario.tata.ui.activity.SendMailActivity

object Navigator {
    /**
     * The caller owns the actual launch. With a non-null requestCode it expects a result back, and
     * with null it does not.
     */
    interface Router {
        val routerContext: Context
        fun goTo(intent: Intent, requestCode: Int? = null)
    }

    /**
     * Each code is a distinct value from 1 to 9, so results from different screens can be told
     * apart.
     */
    val ASSIGN_REQUEST_CODE = 1
    val GROUP_USER_REQUEST_CODE = 2
    val COMMENT_REQUEST_CODE = 3
    val ASSET_REQUEST_CODE = 4
    val TRACK_REQUEST_CODE = 5
    val PLAYER_REQUEST_CODE = 6
    /**
     * Used by goToSendRejectionMail, not by a review route.
     */
    val REVIEW_REQUEST_CODE = 7
    val EMAIL_REQUEST_CODE = 8
    val PERMISSION_REQUEST_CODE = 9

    fun goToLogin(router: Router) {
        router.goTo(LoginActivity.getIntent(router.routerContext))
    }

    fun goToHome(router: Router, session: SessionModel) {
        router.goTo(HomeActivity.getIntent(router.routerContext, session))
    }

    fun goToGroupSelection(router: Router) {
        router.goTo(GroupActivity.getIntent(router.routerContext))
    }

    fun goToCategorySelection(router: Router, session: SessionModel) {
        router.goTo(CategoryActivity.getIntent(router.routerContext, session))
    }

    fun goToAssign(router: Router, session: SessionModel) {
        router.goTo(AssignActivity.getIntent(router.routerContext, session), ASSIGN_REQUEST_CODE)
    }

    /**
     * Both parameters0 values may be null and are passed unchanged to GroupUserActivity.
     */
    fun goToGroupUsers(router: Router, actionId: String, label: String, parameters0FieldDataSource: String?, parameters0Value: String?) {
        router.goTo(GroupUserActivity.getIntent(router.routerContext, actionId, label, parameters0FieldDataSource, parameters0Value), GROUP_USER_REQUEST_CODE)
    }

    fun goToTrackSelection(router: Router, session: SessionModel) {
        router.goTo(AudiotrackActivity.getIntent(router.routerContext, session), TRACK_REQUEST_CODE)
    }

    fun goToPlayer(router: Router, session: SessionModel) {
        router.goTo(PlayerActivity.getIntent(router.routerContext, session), PLAYER_REQUEST_CODE)
    }

    /**
     * The argument order differs from getIntent, which takes the time in and time out before
     * commentId. Keep that order when changing this call.
     */
    fun goToCommentDetails(router: Router, session: SessionModel, timecode: Double?, commentId: String?, timeInForComment: Double?, timeOutForComment: Double?) {
        router.goTo(CommentActivity.getIntent(router.routerContext, session, timecode, timeInForComment, timeOutForComment, commentId), COMMENT_REQUEST_CODE)
    }

    fun goToAsset(router: Router, session: SessionModel) {
        router.goTo(AssetActivity.getIntent(router.routerContext, session), ASSET_REQUEST_CODE)
    }

    fun goToReview(router: Router, session: SessionModel) {
    }

    fun goToNotif(router: Router, session: SessionModel) {
        router.goTo(NotifActivity.getIntent(router.routerContext, session))
    }

    fun goToSendRejectionMail(router: Router, session: SessionModel) {
        router.goTo(SendMailActivity.getIntent(router.routerContext, session), REVIEW_REQUEST_CODE)
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser titled from R.string.share, so the user picks
     * the target app. It passes no request code, so no result is expected.
     */
    fun share(router: Router, title: String, content: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, content)
        val chooserIntent = Intent.createChooser(intent, router.routerContext.resources.getString(R.string.share))
        router.goTo(chooserIntent)
    }
}
