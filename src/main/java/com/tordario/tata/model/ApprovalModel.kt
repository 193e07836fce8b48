/*
 * Holds an approval record; all fields default, with status starting as REJECTED.
 */
package com.tordario.tata.model

data class ApprovalModel(
    var id: String = "",
    var user: String = "",
    var group: String = "",
    var createdAt: Long = 0L,
    var status: Status = Status.REJECTED
) {
    enum class Status {
        ACCEPTED, REJECTED
    }
}
