/*
 * Holds a session's group id, its allowed actions and the chosen category, item and track ids, and
 * passes them between Android components as a Parcelable. A session starts from a GroupModel; the
 * other ids are set afterwards, and the role is derived from the actions.
 */
package com.tordario.tata.model

import android.os.Parcel
import android.os.Parcelable

class SessionModel() : Parcelable {
    var groupId: String = ""
    private var rights = HashSet<Action>()
    var categoryId: String? = null
    var itemId: String = ""
    var trackId: String = ""


    /**
     * Reads fields in the exact order writeToParcel writes them; each !! throws if a non-null
     * field comes back null.
     */
    constructor(parcel: Parcel) : this() {
        groupId = parcel.readString()!!
        rights = parcel.readSerializable() as HashSet<Action>
        categoryId = parcel.readString()
        itemId = parcel.readString()!!
        trackId = parcel.readString()!!
    }

    constructor(group: GroupModel) : this() {
        this.groupId = group.id
        this.rights = group.actions.toHashSet()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeSerializable(rights)
        parcel.writeString(categoryId)
        parcel.writeString(itemId)
        parcel.writeString(trackId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Computed on every read from the current rights: a set containing FORCE_APPROVAL gives ADMIN,
     * and any other set gives REVIEWER.
     */
    val role: Role
        get() = if (rights.contains(Action.FORCE_APPROVAL)) Role.ADMIN else Role.REVIEWER

    enum class Role {
        ADMIN, REVIEWER, QC
    }

    companion object CREATOR : Parcelable.Creator<SessionModel> {
        override fun createFromParcel(parcel: Parcel): SessionModel {
            return SessionModel(parcel)
        }

        override fun newArray(size: Int): Array<SessionModel?> {
            return arrayOfNulls(size)
        }
    }
}
