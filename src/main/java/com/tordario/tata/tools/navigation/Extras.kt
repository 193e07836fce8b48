/*
 * Keys for Intent extras that screens share, so the sender and the receiver use the same string
 * for each value.
 */
package com.tordario.tata.tools.navigation

object Extras {
    val SESSION: String = "session"
    val GROUP_ID: String = "groupId"
    val GROUP_NAME: String = "groupName"
    val SELECTED_USER_ID: String = "selectedUserId"
    val DATA_SOURCE: String = "dataSource"
    val COMMENT_ID = "commentId"
    val TIME_CODE = "timecode"
    val TIME_CODE_IN = "timecodeIn"
    val TIME_CODE_OUT = "timecodeOut"
}
