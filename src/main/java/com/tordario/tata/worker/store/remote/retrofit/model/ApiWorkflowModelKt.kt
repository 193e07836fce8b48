/*
 * Maps an API workflow to a WorkflowModel and passes the JSON trees through unchanged.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.tordario.tata.model.WorkflowModel

fun ApiWorkflowModel.fromApi(): WorkflowModel {
    return WorkflowModel().apply {
        id = this@fromApi.id ?: ""
        actions = this@fromApi.actions
        stepList = this@fromApi.stepList
        // A missing subject or subject id gives an empty itemId.
        itemId = this@fromApi.item?.id ?: ""
    }
}
