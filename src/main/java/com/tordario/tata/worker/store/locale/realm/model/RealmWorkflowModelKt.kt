/*
 * Converts a workflow between its domain and Realm forms. toRealm stores actions and stepList as
 * text using toString, and fromRealm parses them back with Gson into a JSON object and a JSON
 * array.
 */
package com.tordario.tata.worker.store.locale.realm.model

import com.google.gson.JsonParser
import com.tordario.tata.model.WorkflowModel

internal fun WorkflowModel.toRealm(): RealmWorkflowModel {
    return RealmWorkflowModel().also {
        it.id = id
        it.actions = actions.toString()
        it.stepList = stepList.toString()
        it.itemId = itemId
    }
}

internal fun RealmWorkflowModel.fromRealm(): WorkflowModel {
    val workflowModel = WorkflowModel().also {
        it.id = id
    }
    // asJsonObject throws if the stored text does not parse to a JSON object, and asJsonArray
    // likewise on the next line.
    workflowModel.actions = JsonParser().parse(actions).asJsonObject
    workflowModel.stepList = JsonParser().parse(stepList).asJsonArray
    workflowModel.itemId = itemId
    return workflowModel
}
