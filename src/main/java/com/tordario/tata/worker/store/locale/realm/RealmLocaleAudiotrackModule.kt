/*
 * Stores audio tracks in Realm, grouped by the item that owns them, using soft deletion.
 * subDeleteAudiotracks flags an item's rows, and both getters skip flagged rows. clean() then
 * deletes every flagged row for good, while drop() empties the table whatever the flag.
 * addAudiotracks upserts by primary key, so a track written after being flagged overwrites the
 * flagged row's fields with those built by toRealm. Each write runs in its own transaction on the
 * Realm held by the object; by default that Realm is fetched at construction and is tied to the
 * constructing thread.
 */
package com.tordario.tata.worker.store.locale.realm

import com.tordario.tata.model.AudioTrackModel
import com.tordario.tata.worker.store.locale.LocaleAudiotrackModule
import com.tordario.tata.worker.store.locale.realm.model.RealmAudiotrackModel
import com.tordario.tata.worker.store.locale.realm.model.fromRealm
import com.tordario.tata.worker.store.locale.realm.model.toRealm
import io.realm.Realm

class RealmLocaleAudiotrackModule(private val realm: Realm = Realm.getDefaultInstance()) : LocaleAudiotrackModule {

    private val audiotrackClass = RealmAudiotrackModel::class.java

    // Marks the item's audiotracks as deleted; clean() removes them later
    override fun subDeleteAudiotracks(itemId: String) {
        realm.executeTransaction {
            it.where(audiotrackClass).equalTo(RealmAudiotrackModel.ITEM_ID, itemId)
                    .findAll().forEach {
                        it.isDeleted = true
                    }
        }
    }

    /**
     * Each track is tagged with itemId and all are upserted in one transaction; two tracks with
     * the same id in one call leave the later one stored.
     */
    override fun addAudiotracks(itemId: String, vararg soundtrack: AudioTrackModel) {
        realm.executeTransaction {
            val soundtracks = soundtrack.map { it.toRealm(itemId) }
            it.copyToRealmOrUpdate(soundtracks)
        }
    }

    /**
     * findFirst yields null when no unflagged row has this id, so null covers both a missing and a
     * soft-deleted track.
     */
    override fun getAudiotrack(soundtrackId: String): AudioTrackModel? {
        return realm.where(audiotrackClass).equalTo(RealmAudiotrackModel.ID, soundtrackId)
                .equalTo(RealmAudiotrackModel.IS_DELETED, false)
                .findFirst()?.fromRealm()
    }

    override fun getAudiotracks(itemId: String): List<AudioTrackModel> {
        return realm.where(audiotrackClass).equalTo(RealmAudiotrackModel.ITEM_ID, itemId)
                .equalTo(RealmAudiotrackModel.IS_DELETED, false).findAll()
                .map { it.fromRealm() }
    }

    override fun clean() {
        realm.executeTransaction {
            it.where(audiotrackClass).equalTo(RealmAudiotrackModel.IS_DELETED, true)
                    .findAll().deleteAllFromRealm()
        }
    }

    override fun drop() {
        realm.executeTransaction {
            it.where(audiotrackClass).findAll().deleteAllFromRealm()
        }
    }
}
