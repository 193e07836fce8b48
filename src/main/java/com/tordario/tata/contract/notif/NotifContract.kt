/*
 * Declares the notification screen's roles and the data passed between them: the controller
 * displays, the presenter formats and the interactor fetches. A request carries the session, and a
 * response carries the log lists or an error.
 */
package com.tordario.tata.contract.notif

import android.text.SpannableString
import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.SessionModel
import com.tordario.tata.model.log.LogModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType

class NotifContract {

    interface Controller : BaseController {
        fun showNotifs(oldNotifs: List<DisplayNotif>, newNotifs: List<DisplayNotif>)
        fun showNotifError(error: DisplayError)
    }

    abstract class Presenter : BasePresenter<Controller>() {
        abstract fun presentNotifs(response: NotifResponse)
    }

    abstract class Interactor : BaseInteractor<Presenter>() {
        abstract fun getNotifs(request: NotifRequest)
    }

    data class NotifRequest(val session: SessionModel)
    /**
     * The defaults let a response be built with only notifs or only error. The pair holds old logs
     * first and new logs second.
     */
    data class NotifResponse(
        val notifs: Pair<List<LogModel>, List<LogModel>> = Pair(emptyList(), emptyList()),
        val error: ErrorType? = null
    )

    data class DisplayNotif(val title: SpannableString, val date: String,
                            val action: SpannableString)
}
