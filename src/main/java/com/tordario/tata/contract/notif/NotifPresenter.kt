/*
 * Turns a notification response into display rows or a display error for the controller. Each log
 * becomes an underlined title, a formatted date and a message with the current user's name in
 * bold.
 */
package com.tordario.tata.contract.notif

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.tordario.tata.model.log.LogModel
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain

class NotifPresenter: NotifContract.Presenter() {

    override fun presentNotifs(response: NotifContract.NotifResponse) {
        // A non-null error takes priority, and notifs are only presented when error is null.
        response.error?.let {
            output.showNotifError(DisplayError.build(errorDomain = ErrorDomain.NOTIFS, errorType = it))
        } ?: run {
            // Negated timestamps sort newest first: timestamps 5 and 9 give keys -5 and -9, so 9
            // comes first.
            val oldNotifs = response.notifs.first
                .sortedBy { -it.timestamp }
                .map { it.toDisplay() }
            val newNotifs = response.notifs.second
                .sortedBy { -it.timestamp }
                .map { it.toDisplay() }
            output.showNotifs(oldNotifs, newNotifs)
        }
    }

    private fun LogModel.toDisplay(): NotifContract.DisplayNotif {
        val titleBuilder = mutableListOf<String>()
        if (item.id.isNotBlank()) {
            titleBuilder.add(item.id)
        }
        if (item.name.isNotBlank()) {
            titleBuilder.add(item.name)
        }
        // Blank id or name parts are dropped, so id "A1" with a blank name yields "A1" with no
        // separator.
        val title = SpannableString(titleBuilder.joinToString(" - "))
        title.setSpan(UnderlineSpan(), 0, title.length, 0)

        val action = SpannableString(message)
        // Fall back to the alternate name form when the default one is not in the message
        var index = message.indexOf(currentUser.getFullName())
        if (index == -1) {
            index = message.indexOf(currentUser.getFullName(true))
        }
        // When neither name form occurs in the message, the action text is shown without bold.
        if (index != -1) {
            action.setSpan(StyleSpan(Typeface.BOLD), index,
                index + currentUser.getFullName().length, 0)
        }

        return NotifContract.DisplayNotif(title, DateUtils.getCommonDate(timestamp), action)
    }

}
