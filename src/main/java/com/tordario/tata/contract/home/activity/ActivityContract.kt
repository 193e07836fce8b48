/*
 * Declares the activity screen's VIPER roles and the models passed between them. The interactor
 * turns an ActivityRequest into an ActivityResponse, the presenter turns that response into
 * display rows or an error, and the controller shows either.
 */
package com.tordario.tata.contract.home.activity

import android.text.SpannableString
import com.tordario.tata.contract.BaseController
import com.tordario.tata.contract.BaseInteractor
import com.tordario.tata.contract.BasePresenter
import com.tordario.tata.model.SessionModel
import com.tordario.tata.model.log.LogModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorType

class ActivityContract {

    // VIPER Classes
    interface Controller : BaseController {
        fun showActivities(activities: List<DisplayActivity>)
        fun showActivityError(error: DisplayError)
    }

    abstract class Presenter : BasePresenter<Controller>() {
        abstract fun presentActivityResponse(response: ActivityResponse)
    }

    abstract class Interactor : BaseInteractor<Presenter>() {
        abstract fun getActivities(request: ActivityRequest)
    }

    // Communication models
    data class ActivityRequest(val session: SessionModel)
    /**
     * A response holds either logs or an error; the presenter checks error first, so any logs are
     * ignored whenever error is set.
     */
    data class ActivityResponse(val activities: List<LogModel> = emptyList(), val error: ErrorType? = null)

    // Display Models
    data class DisplayActivity(val title: SpannableString, val date: String, val action: SpannableString)
}
