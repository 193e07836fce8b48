/*
 * Maps interactor responses into display models and forwards them to the view, choosing the error
 * view or the content view from the response. Error types become DisplayError values tagged
 * ASSIGNS or UPDATE_ASSIGNS.
 */
package com.tordario.tata.contract.assign

import com.tordario.tata.R
import com.tordario.tata.model.AssignModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.error.ErrorDomain

class AssignPresenter : AssignContract.Presenter() {

    override fun presentItemInfos(response: AssignContract.ItemResponse) {
        val item = response.item.toDisplay()
        output.showItemInfos(item)
    }

    override fun presentAssignResponse(response: AssignContract.AssignResponse) {
        // Sorts by label in ascending order, so labels "b" and "a" are shown as "a", "b". The
        // mapping runs even when an error is set.
        val assigns = response.assigns.sortedBy { it.label }.map { it.toDisplay() }
        val error = response.error
        if (error != null) {
            output.showAssignError(DisplayError.build(ErrorDomain.ASSIGNS, error))
        } else {
            output.showAssigns(assigns)
        }
    }

    override fun presentAssignButtonStatus(enabled: Boolean) {
        output.showAssignButtonStatus(enabled)
    }

    override fun presentUpdateAssignResponse(response: AssignContract.UpdateAssignResponse) {
        val errorType = response.errorType
        if (errorType != null) output.showUpdateAssignError(DisplayError.build(ErrorDomain.UPDATE_ASSIGNS, errorType))
        else output.showUpdateAssignSuccess()
    }

    private fun ItemModel.toDisplay(): AssignContract.DisplayItem {
        // The date comes from DateUtils.getCommonDate applied to lastModification.
        val lastUpdate = resources.getString(R.string.itemLastUpdate, DateUtils.getCommonDate(lastModification))
        val details = mutableListOf<String>()
        // A video-track entry with quantity 1 is always added, and an audio entry only when the
        // count is positive. With audioTrackCount 2, the two entries are joined with ", ".
        details.add(resources.getQuantityString(R.plurals.itemVideoTrackCount, 1, 1))
        if (audioTrackCount > 0) {
            details.add(resources.getQuantityString(R.plurals.itemAudioTrackCount, audioTrackCount, audioTrackCount))
        }

        return AssignContract.DisplayItem(
            name = name,
            lastUpdate = lastUpdate,
            extras = details.joinToString(", ")
        )
    }

    /**
     * The human value is shown only when parameters0Value is non-empty; otherwise the
     * assignAnybody string is used.
     */
    private fun AssignModel.toDisplay(): AssignContract.DisplayAssign {
        return AssignContract.DisplayAssign(
            id = id,
            name = label,
            content = if (parameters0Value.isNotEmpty()) parameters0HumanValue else resources.getString(R.string.assignAnybody),
            parameters0FieldDataSource = parameters0FieldDataSource,
            actionUrl = actionUrl,
            parameters0Value = parameters0Value
        )
    }
}
