/*
 * Specialises Section to hold display notifications under a given title.
 */
package com.tordario.tata.ui.adapter.notif

import com.tordario.tata.contract.notif.NotifContract
import com.tordario.tata.ui.adapter.section.Section

class NotifSection(title: String) : Section<NotifContract.DisplayNotif>(title)
