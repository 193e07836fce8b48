/*
 * Lists the features an error can come from. Each one carries the string resource that
 * DisplayError.build uses as the error title.
 */
package com.tordario.tata.tools.error

import com.tordario.tata.R

/**
 * titleRes is a string resource ID. Only LOGIN has its own extra messages in DisplayError.
 */
enum class ErrorDomain(val titleRes: Int) {
    LOGIN(R.string.errorLoginTitle),
    CATEGORIES(R.string.errorCategoriesTitle),
    PROJECTS(R.string.errorProjectsTitle),
    ACTIVITIES(R.string.errorActivitiesTitle),
    TAKE_OWNERSHIP(R.string.errorTakeOwnershipTitle),
    ASSIGNS(R.string.errorAssignsTitle),
    UPDATE_ASSIGNS(R.string.errorUpdateAssignsTitle),
    GROUP_USERS(R.string.errorGroupUsersTitle),
    ITEM(R.string.errorItemTitle),
    TRACKS(R.string.errorTracksTitle),
    PLAYER(R.string.errorPlayerTitle),
    COMMENT(R.string.errorCommentTitle),
    APPROVALS(R.string.errorApprovalsTitle),
    APPROVAL(R.string.errorApprovalTitle),
    PDF(R.string.errorPDFTitle),
    NOTIFS(R.string.errorNotifTitle);
}
