package com.syvitec.cgdsf.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One generated text: the template it came from (creationId, title), the prompt sent, the AI's
 * result and the time it was made.
 */
@Entity(tableName = "creation_record_info")
class CreationRecordInfo(
    var creationId: Int,
    var title: String,
    var sendData: String,
    var result: String,
    var time: Long
) : Parcelable {
    /**
     * Left at 0 so Room assigns the next id on insert; rows loaded from the table carry their
     * stored id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Fields are read in exactly the order writeToParcel writes them, with id last because it is
     * set after the primary constructor; any change must be made in both places.
     */
    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    ) {
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(creationId)
        parcel.writeString(title)
        parcel.writeString(sendData)
        parcel.writeString(result)
        parcel.writeLong(time)
        parcel.writeInt(id)
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, since Parcelable creators are looked up through that
     * static field.
     */
    companion object CREATOR : Parcelable.Creator<CreationRecordInfo> {
        override fun createFromParcel(parcel: Parcel): CreationRecordInfo {
            return CreationRecordInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationRecordInfo?> {
            return arrayOfNulls(size)
        }
    }

}
