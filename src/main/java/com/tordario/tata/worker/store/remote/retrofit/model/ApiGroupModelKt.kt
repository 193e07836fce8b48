/*
 * Maps a group to GroupModel, with a null id or name becoming empty.
 */
package com.tordario.tata.worker.store.remote.retrofit.model

import com.tordario.tata.model.GroupModel

fun ApiGroupModel.fromApi(): GroupModel =
        GroupModel().also { model ->
            model.id = this.id ?: ""
            model.name = this.name ?: ""
        }
