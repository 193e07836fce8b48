/*
 * Builds an AudioTrackModel from an API track.
 */
@file:JvmName("ApiAudioTrackModelKt")

package com.tordario.tata.worker.store.remote.retrofit.model

import com.tordario.tata.model.AudioTrackModel

fun ApiAudioTrackModel.fromApi(): AudioTrackModel {
  return AudioTrackModel().also {
    it.id = id ?: ""
    it.name = name ?: ""
    it.url = url ?: ""
    // A missing order becomes 1, and missing strings become empty.
    it.order = order ?: 1
  }
}
