/*
 * Maps an API user to a UserModel, turning each null name or id into an empty string.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.tordario.tata.model.UserModel

fun ApiUserModel.fromApi(): UserModel {
    return UserModel().apply {
        id = this@fromApi.id ?: ""
        firstName = this@fromApi.firstName ?: ""
        lastName = this@fromApi.lastName ?: ""
        fullName = this@fromApi.fullName ?: ""
    }
}
