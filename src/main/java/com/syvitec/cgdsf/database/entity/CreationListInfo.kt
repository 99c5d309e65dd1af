package com.syvitec.cgdsf.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.syvitec.cgdsf.bean.CreationContentInfo

/**
 * A writing template, seeded on first run. image and backImage are drawable names; content holds
 * the input fields (stored as JSON through ContentConverter). isCollect and collectTime follow
 * the collect toggle; history, messageContent (last prompt) and historyTime are set when it is
 * used.
 */
@Entity(tableName = "creation_list_info")
class CreationListInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var title: String = "",
    var introduction: String = "",
    var image: String = "",
    var backImage: String = "",
    var content: List<CreationContentInfo> = emptyList(),
    var isCollect: Boolean = false,
    var collectTime: Long = 0,
    var history: Boolean = false,
    var messageContent: String = "",
    var historyTime: Long = 0
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them; any change must be made in
     * both places.
     */
    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(CreationContentInfo.CREATOR)!!,
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(introduction)
        parcel.writeString(image)
        parcel.writeString(backImage)
        // Paired with createTypedArrayList(CreationContentInfo.CREATOR) in the constructor. Each
        // element writes itself through its own writeToParcel.
        parcel.writeTypedList(content)
        // Booleans are stored as one byte: 1 for true, 0 for false.
        parcel.writeByte(if (isCollect) 1 else 0)
        parcel.writeLong(collectTime)
        parcel.writeByte(if (history) 1 else 0)
        parcel.writeString(messageContent)
        parcel.writeLong(historyTime)
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR becomes the static CREATOR field Android looks up to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<CreationListInfo> {
        override fun createFromParcel(parcel: Parcel): CreationListInfo {
            return CreationListInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationListInfo?> {
            // The slots start null and are filled by the framework.
            return arrayOfNulls(size)
        }
    }

}
