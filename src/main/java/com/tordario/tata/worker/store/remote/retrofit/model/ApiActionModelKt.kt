/*
 * Maps an API action to an Action value by its code.
 */
@file:JvmName("ApiActionModelKt")

package com.tordario.tata.worker.store.remote.retrofit.model

import com.tordario.tata.model.Action

fun ApiActionModel.fromApi(): Action {
  // A null or unknown code gives NONE.
  return when (code) {
    "assign" -> Action.ASSIGN
    "review" -> Action.REVIEW
    "forceApproval" -> Action.FORCE_APPROVAL
    else -> Action.NONE
  }
}
