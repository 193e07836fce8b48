/*
 * Log record of a workflow's numeric id and type text.
 */
package com.tordario.tata.model.log.content

data class WorkflowLogModel(
        val id: Int = 0,
        val type: String = ""
)
