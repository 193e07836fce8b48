/*
 * Turns an activity response into what the controller shows. An error is mapped under the
 * ACTIVITIES domain. Otherwise the logs are ordered newest first, and each becomes a row with an
 * underlined title, a formatted date and the message with the acting user's name in bold.
 */
package com.tordario.tata.contract.home.activity

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.tordario.tata.model.log.LogModel
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain

class ActivityPresenter : ActivityContract.Presenter() {

    override fun presentActivityResponse(response: ActivityContract.ActivityResponse) {
        val error = response.error
        if (error != null) {
            output.showActivityError(DisplayError.build(ErrorDomain.ACTIVITIES, error))
        } else {
            output.showActivities(
                activities = response.activities.sortedByDescending { it.timestamp }.map {
                    toDisplay(it)
                }
            )
        }
    }

    private fun toDisplay(log: LogModel): ActivityContract.DisplayActivity {
        // Blank parts are skipped so no stray separator appears: id "A1" with a blank name gives
        // "A1", and both parts give "A1 - Lamp".
        val stringList = arrayListOf<String>()
        if (log.item.id.isNotBlank()) {
            stringList.add(log.item.id)
        }
        if(log.item.name.isNotBlank()) {
            stringList.add(log.item.name)
        }
        return ActivityContract.DisplayActivity(
            title = SpannableString(stringList.joinToString(" - ")).apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            },
            date = DateUtils.getCommonDate(log.timestamp),
            action = SpannableString(log.message).apply {
                var fullName = log.currentUser.getFullName()
                // The search ignores case; if the default full name is absent, the
                // getFullName(true) form is tried, and nothing is bolded when neither occurs.
                var fullNameIdx = log.message.indexOf(fullName, 0, true)
                if (fullNameIdx == -1) {
                    fullName = log.currentUser.getFullName(true)
                    fullNameIdx = log.message.indexOf(fullName, 0, true)
                }
                if (fullNameIdx != -1) {
                    // Only the first match is bolded; the end is exclusive, so a name of length 8
                    // at index 4 spans 4 to 12.
                    setSpan(StyleSpan(Typeface.BOLD), fullNameIdx, (fullNameIdx + fullName.length), 0)
                }
            }
        )
    }
}
