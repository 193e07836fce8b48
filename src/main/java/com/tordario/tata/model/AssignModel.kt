/*
 * Carries nine string fields of an assignment action and lets Android flatten them into a Parcel.
 * writeToParcel writes the fields in declaration order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.tordario.tata.model

import android.os.Parcel
import android.os.Parcelable

data class AssignModel(
    var id: String = "",
    var actionUrl: String = "",
    var label: String = "",
    var type: String = "",
    var parameters0HumanValue: String = "",
    var parameters0Value: String = "",
    var parameters0Key: String = "",
    var parameters0Label: String = "",
    var parameters0FieldDataSource: String = ""
) : Parcelable {
    /**
     * Reads the fields by position, so this order must match writeToParcel; a null string throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(actionUrl)
        parcel.writeString(label)
        parcel.writeString(type)
        parcel.writeString(parameters0HumanValue)
        parcel.writeString(parameters0Value)
        parcel.writeString(parameters0Key)
        parcel.writeString(parameters0Label)
        parcel.writeString(parameters0FieldDataSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through a static field with exactly this name.
     */
    companion object CREATOR : Parcelable.Creator<AssignModel> {
        override fun createFromParcel(parcel: Parcel): AssignModel {
            return AssignModel(parcel)
        }

        override fun newArray(size: Int): Array<AssignModel?> {
            return arrayOfNulls(size)
        }
    }
}
