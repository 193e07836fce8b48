package com.tordario.tata.worker.store.locale.realm.model

import com.tordario.tata.model.AssignModel

/**
 * <h1>fromRealm</h1>
 * <p>
 *     Converts the assign model from the Realm database object into domain object</p>
 * @return the domain object
 */
fun RealmAssignModel.fromRealm(): AssignModel {

    // Every stored field is read back.
    val assignModel = AssignModel()

    assignModel.id = this.id
    assignModel.actionUrl = this.actionUrl
    assignModel.label = this.label
    assignModel.type = this.type
    assignModel.parameters0HumanValue = this.parameters0HumanValue
    assignModel.parameters0Value = this.parameters0Value
    assignModel.parameters0Key = this.parameters0Key
    assignModel.parameters0Label = this.parameters0Label
    assignModel.parameters0FieldDataSource = this.parameters0FieldDataSource

    return assignModel
}
/**
 * <h1>toRealm</h1>
 * <p>
 *     Converts the assign domain object into realm database object</p>
 * @return the realm database object
 */
fun AssignModel.toRealm(itemId: String): RealmAssignModel {

    val assignModel = RealmAssignModel()

    // The itemId parameter is not stored here, so assign rows keep no link to their item.
    assignModel.id = this.id
    // toString turns a null actionUrl into the text "null" rather than an empty string.
    assignModel.actionUrl = this.actionUrl.toString()
    assignModel.label = this.label
    assignModel.type = this.type
    assignModel.parameters0HumanValue = this.parameters0HumanValue
    assignModel.parameters0Value = this.parameters0Value
    assignModel.parameters0Key = this.parameters0Key
    assignModel.parameters0Label = this.parameters0Label
    assignModel.parameters0FieldDataSource = this.parameters0FieldDataSource

    return assignModel
}
