/*
 * One item for a multi-type list adapter, where itemType selects the layout, that can also travel
 * in a Parcel. The Parcel constructor reads the seven fields in exactly the order writeToParcel
 * writes them, so a change to one needs the matching change to the other.
 */
package com.syvitec.cgdsf.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

class CreationContentInfo(
    override val itemType: Int,
    var title: String,
    var spanCount: Int = 4,
    var data: MutableList<String>? = null,
    var inputPrompt: String? = null,
    var notNull: Boolean = false,
    var height: Int = 0,
) : Parcelable, MultiItemEntity {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        parcel.writeString(title)
        parcel.writeInt(spanCount)
        parcel.writeStringList(data)
        parcel.writeString(inputPrompt)
        // The flag is stored as byte 1 or 0, and on reading any nonzero byte counts as true.
        parcel.writeByte(if (notNull) 1 else 0)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreationContentInfo> {
        override fun createFromParcel(parcel: Parcel): CreationContentInfo {
            return CreationContentInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationContentInfo?> {
            return arrayOfNulls(size)
        }
    }

}
