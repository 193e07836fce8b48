package com.tordario.tata.ui.adapter.assign

/**
 * Receives a tapped assign row's id, label and its two nullable parameters0 values.
 */
interface AssignListener {
    fun onAssignActionClicked(actionId: String, actionLabel: String, parameters0FieldDataSource: String?, parameters0Value: String?)
}
