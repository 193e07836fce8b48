/*
 * Stores one entry of a map from a key to a list of URL strings.
 */
package com.tordario.tata.worker.store.locale.realm.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmProxyUrlsMapModel : RealmObject() {
    var key: String = ""
    var value: RealmList<String> = RealmList()
}
