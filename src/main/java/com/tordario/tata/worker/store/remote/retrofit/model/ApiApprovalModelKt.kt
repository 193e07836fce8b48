/*
 * Converts an API approval into an ApprovalModel, filling null fields with empty strings or 0L.
 */
@file:JvmName("ApiApprovalModelKt")

package com.tordario.tata.worker.store.remote.retrofit.model

import com.tordario.tata.model.ApprovalModel

/**
 * A status of "accepted" maps to ACCEPTED; anything else, null included, maps to REJECTED.
 */
fun ApiApprovalModel.fromApi() = ApprovalModel(
  id = id ?: "",
  user = user?.fullName ?: "",
  group = group?.name ?: "",
  createdAt = createdAt ?: 0L,
  status = if (status == "accepted") ApprovalModel.Status.ACCEPTED else ApprovalModel.Status.REJECTED
)
