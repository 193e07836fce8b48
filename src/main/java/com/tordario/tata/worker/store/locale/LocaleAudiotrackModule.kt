/*
 * Stores audio tracks per item id and removes them per item. It fetches one track by its own track
 * id, returning null when absent.
 */
package com.tordario.tata.worker.store.locale

import com.tordario.tata.model.AudioTrackModel

interface LocaleAudiotrackModule : LocaleModule {

    fun addAudiotracks(itemId: String, vararg soundtrack: AudioTrackModel)
    fun subDeleteAudiotracks(itemId: String)
    fun getAudiotracks(itemId: String): List<AudioTrackModel>
    fun getAudiotrack(soundtrackId: String): AudioTrackModel?

}
