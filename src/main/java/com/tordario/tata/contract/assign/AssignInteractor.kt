/*
 * Loads an item, turns the "assign" actions of its current workflow into AssignModel entries, lets
 * the user set a value per entry, and sends the entries that have a value. The item field is set
 * by getItemInfos and read by getAssigns, so getItemInfos must run first, or getAssigns queries
 * the default item's id. The assigns list is rebuilt by getAssigns, edited by updateGroup and read
 * by patchAssignation. Each step reports back through output.
 */
package com.tordario.tata.contract.assign

import com.tordario.tata.model.AssignModel
import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.AssignWorker
import com.tordario.tata.worker.ItemWorker

class AssignInteractor : AssignContract.Interactor() {

    /**
     * Holds an empty ItemModel until getItemInfos finds an item.
     */
    private var item: ItemModel = ItemModel()
    private val assigns = ArrayList<AssignModel>()

    override fun getItemInfos(request: AssignContract.ItemRequest) {
        val session = request.session
        val item = ItemWorker.getItem(session.itemId)
        // When the worker returns null, the stored item is kept and nothing is presented.
        if (item != null) {
            this.item = item
            output.presentItemInfos(AssignContract.ItemResponse(item))
        }
    }

    override fun getAssigns(request: AssignContract.AssignRequest) {
        val session = request.session

        // This refetches the item by the stored id into a local that shadows the field, so the
        // field itself is not replaced.
        val item = ItemWorker.getItem(item.id)
        val models = ArrayList<AssignModel>()

        assigns.clear()
        // If the item is missing or has no "assign" actions, the list stays empty and an empty
        // response is still presented.
        if (item != null && item.currentWorkflow?.getActions("assign") != null) {
            for (assign in item.currentWorkflow?.getActions("assign")!!) {
                val assignModel = AssignModel()
                assignModel.id = assign.get("id").asString
                assignModel.actionUrl = assign.get("actionUrl").asString
                assignModel.type = assign.get("type").asString
                assignModel.label = assign.get("label").asString
                // Entries marked "fromGraphQl" carry flattened dotted keys such as
                // "parameters.0.value", where a missing value becomes "". Other entries nest the
                // data in the first object of the "parameters" array, where a JSON null value
                // becomes "".
                if (assign.has("fromGraphQl")) {
                    assignModel.parameters0FieldDataSource = assign.get("parameters.0.field.dataSource").asString
                    assignModel.parameters0HumanValue = assign.get("parameters.0.humanValue").asString
                    assignModel.parameters0Value = if (assign.has("parameters.0.value")) assign.get("parameters.0.value").asString else ""
                    assignModel.parameters0Label = assign.get("parameters.0.label").asString
                    assignModel.parameters0Key = assign.get("parameters.0.key").asString
                } else {
                    assignModel.parameters0FieldDataSource =
                        assign.getAsJsonArray("parameters").first().asJsonObject.get("field").asJsonObject.get("dataSource").asString
                    assignModel.parameters0HumanValue = assign.getAsJsonArray("parameters").first().asJsonObject.get("humanValue").asString
                    assignModel.parameters0Label = assign.getAsJsonArray("parameters").first().asJsonObject.get("label").asString
                    assignModel.parameters0Key = assign.getAsJsonArray("parameters").first().asJsonObject.get("key").asString
                    assignModel.parameters0Value = if (assign.getAsJsonArray("parameters").first().asJsonObject.get("value").isJsonNull) "" else assign.getAsJsonArray(
                        "parameters"
                    ).first().asJsonObject.get("value").asString
                }
                // Both lists receive the same instances, so later edits made through assigns also
                // change the objects already sent to the presenter.
                models.add(assignModel)
                assigns.add(assignModel)
            }
        }

        output.presentAssignResponse(AssignContract.AssignResponse(models))
    }

    override fun updateGroup(request: AssignContract.UpdateGroupRequest) {
        val actionId = request.actionId
        val value = request.value
        val humanValue = request.humanValue

        // An unknown actionId changes nothing, but the list is still re-presented and the button
        // state recomputed.
        assigns.find { it.id == actionId }?.let {
            it.parameters0HumanValue = humanValue
            it.parameters0Value = value
        }

        output.presentAssignResponse(AssignContract.AssignResponse(assigns))
        // The button is enabled as soon as any assign has a value to send, as patchAssignation
        // sends only those.
        var hasAssign = false
        assigns.forEach {
            if (it.parameters0Value.isNotBlank()) {
                hasAssign = true
            }
        }
        output.presentAssignButtonStatus(hasAssign)
    }

    override fun updateAssignations(session: SessionModel) {
        patchAssignation(session,
            onSuccess = {
                output.presentUpdateAssignResponse(AssignContract.UpdateAssignResponse())
            },
            onFailure = {
                output.presentUpdateAssignResponse(AssignContract.UpdateAssignResponse(errorType = it))
            })
    }

    /**
     * Sends one assignation per call and chains the next call from the success callback. For
     * example, with three non-blank assigns it sends indexes 0, 1 and 2, then calls onSuccess. The
     * first failure ends the chain, so later assigns are not sent. The filtered list is rebuilt
     * from the current assigns at each step.
     */
    private fun patchAssignation(session: SessionModel, callIndex: Int = 0, onSuccess: () -> Unit, onFailure: (ErrorType) -> Unit) {
        // Only assigns with a non-blank value are sent; the button is enabled only when there is
        // one, since an empty filtered list makes the indexed read below throw.
        val assignsToUpdate = assigns.filter { it.parameters0Value.isNotBlank() }
        val assign = assignsToUpdate[callIndex]
        // The actionUrl is passed with its fixed API base prefix removed.
        AssignWorker.updateAssignation(
            session.groupId,
            assign.parameters0Value,
            assign.actionUrl.replace("http://api.example/api/v1/", ""),
            onSuccess = {
                if (callIndex < assignsToUpdate.size - 1) patchAssignation(session, callIndex + 1, onSuccess, onFailure)
                else onSuccess()
            },
            onFailure = onFailure
        )
    }
}
