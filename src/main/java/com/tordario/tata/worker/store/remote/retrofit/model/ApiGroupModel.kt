/*
 * Gson target for a group, with both id and name nullable.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.google.gson.annotations.SerializedName

data class ApiGroupModel(@SerializedName("id") val id: String?,
                         @SerializedName("name") val name: String?)
