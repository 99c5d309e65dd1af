/*
 * Describes a character by two images, a name, an integer sex code, two tags and three texts, and
 * can be passed between components as a Parcelable. The Parcel constructor reads the nine fields
 * in the same order writeToParcel writes them, and reordering either side breaks the other.
 */
package com.syvitec.cgdsf.bean

import android.os.Parcel
import android.os.Parcelable

class RoleSystemInfo(
    var image: String,
    var chatImage: String,
    var name: String,
    var sex: Int,
    var tag1: String,
    var tag2: String,
    var content: String,
    var info: String,
    var prologue: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(chatImage)
        parcel.writeString(name)
        parcel.writeInt(sex)
        parcel.writeString(tag1)
        parcel.writeString(tag2)
        parcel.writeString(content)
        parcel.writeString(info)
        parcel.writeString(prologue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoleSystemInfo> {
        override fun createFromParcel(parcel: Parcel): RoleSystemInfo {
            return RoleSystemInfo(parcel)
        }

        override fun newArray(size: Int): Array<RoleSystemInfo?> {
            return arrayOfNulls(size)
        }
    }

}
