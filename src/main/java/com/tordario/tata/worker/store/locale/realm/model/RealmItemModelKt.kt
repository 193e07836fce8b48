/*
 * Converts a stored Realm item to the in-memory ItemModel and back, field by field. The nested
 * workflow goes through its own fromRealm and toRealm pair. A list of reject e-mails is stored as
 * one "||"-joined string. The proxy URL map becomes a RealmList of RealmProxyUrlsMapModel
 * key/value records, since the item stores these URLs as a list of records rather than a map.
 */
package com.tordario.tata.worker.store.locale.realm.model

import com.tordario.tata.model.ItemModel
import com.tordario.tata.model.WorkflowModel

import io.realm.RealmList

fun RealmItemModel.fromRealm(): ItemModel {
    return ItemModel().apply {
        id = this@fromRealm.id
        name = this@fromRealm.name
        description = this@fromRealm.description
        imageUrl = this@fromRealm.imageUrl
        // A null stored workflow becomes a default WorkflowModel, so the ItemModel always has a
        // workflow. toRealm then always writes one.
        currentWorkflow = this@fromRealm.currentWorkflow?.fromRealm() ?: WorkflowModel()
        lastModification = this@fromRealm.lastModification
        framePerSecond = this@fromRealm.framePerSecond
        url = this@fromRealm.url
        width = this@fromRealm.width
        height = this@fromRealm.height
        duration = this@fromRealm.duration
        // valueOf throws IllegalArgumentException if the stored string matches no Status constant
        // name. toRealm writes this string with toString().
        status = ItemModel.Status.valueOf(this@fromRealm.status)
        audioTrackCount = this@fromRealm.audioTrackCount
        startTimeOffset = this@fromRealm.startTimeOffset
        // Reject e-mails are stored as a single "||"-separated string
        rejectEmails = this@fromRealm.rejectEmails.split("||").filter { it.isNotEmpty() }.toMutableList()
        businessMetaData = this@fromRealm.businessMetaData
        technicalsMetaData = this@fromRealm.technicalsMetaData
        this@fromRealm.proxyStreamingUrls.forEach {
            // Each stored record becomes one map entry with a mutable copy of its URLs. If two
            // records share a key, the later one wins.
            this.proxyStreamingUrls[it.key] = it.value.toMutableList()
        }
    }
}

fun ItemModel.toRealm(): RealmItemModel {
    return RealmItemModel().apply {
        id = this@toRealm.id
        name = this@toRealm.name
        description = this@toRealm.description
        imageUrl = this@toRealm.imageUrl
        currentWorkflow = this@toRealm.currentWorkflow.toRealm()
        lastModification = this@toRealm.lastModification
        framePerSecond = this@toRealm.framePerSecond
        url = this@toRealm.url
        width = this@toRealm.width
        height = this@toRealm.height
        duration = this@toRealm.duration
        status = this@toRealm.status.toString()
        audioTrackCount = this@toRealm.audioTrackCount
        rejectEmails = this@toRealm.rejectEmails.joinToString("||")
        businessMetaData = this@toRealm.businessMetaData
        technicalsMetaData = this@toRealm.technicalsMetaData
        // Starts from a new empty list, which the loop below fills with one record per map entry.
        proxyStreamingUrls = RealmList()
        startTimeOffset = this@toRealm.startTimeOffset

        this@toRealm.proxyStreamingUrls.forEach { entry ->
            proxyStreamingUrls.add(RealmProxyUrlsMapModel().apply {
                key = entry.key
                value = RealmList()
                entry.value.forEach { value.add(it) }
            })
        }
    }
}
