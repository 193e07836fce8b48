package com.tordario.tata.worker.store.locale.realm.model

import com.tordario.tata.model.AudioTrackModel

/**
 * <h1>fromRealm</h1>
 * <p>
 *     Converts the audiotrack from the Realm database object into domain object</p>
 * @return the domain object
 */
fun RealmAudiotrackModel.fromRealm(): AudioTrackModel {
    val audioTrack = AudioTrackModel()

    audioTrack.id = this.id
    audioTrack.name = this.name
    audioTrack.url = this.url
    audioTrack.order = this.order

    return audioTrack
}

/**
 * <h1>toRealm</h1>
 * <p>
 *     Converts the audiotrack domain object into realm database object</p>
 * @param itemId is the id of the item this audiotrack belongs to
 * @return the realm database object
 */
fun AudioTrackModel.toRealm(itemId: String): RealmAudiotrackModel {
    // The new object is unmanaged; it reaches the database only when passed to a Realm write.
    val audioTrack = RealmAudiotrackModel()

    audioTrack.id = this.id
    audioTrack.name = this.name
    audioTrack.url = this.url
    audioTrack.order = this.order
    // itemId comes from the caller and is not read back by fromRealm, so the domain object never
    // holds it.
    audioTrack.itemId = itemId

    return audioTrack
}
