package com.syvitec.cgdsf.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A chat role, preset (isSystem, seeded on first run) or made by the user. Its chat rows are keyed
 * by title. sex is 0 for man and 1 for woman; character holds the tags joined with "，"; content is
 * the intro shown in lists; info is the prompt sent to the AI; image is a preset role's drawable
 * name. history and historyTime put the role in the history list.
 */
@Entity(tableName = "chat_list_info")
class ChatListInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var type: Int = 0,
    var title: String = "",
    var intro: String = "",
    var info: String = "",
    var prologue: String = "",
    var img: String = "",
    var createTime: Long = 0,
    var publish: Boolean = false,
    var pubCode: String = "",
    var sex: Int = 0,
    var character: String = "",
    var content: String = "",
    var image: String = "",
    var isSystem: Boolean = false,
    var history: Boolean = false,
    var historyTime: Long = 0
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them; any change must be made in
     * both places.
     */
    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong()
    ) {
    }

    /**
     * The order written here is the order the Parcel constructor reads. Adding a field means
     * changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(info)
        parcel.writeString(prologue)
        parcel.writeString(img)
        parcel.writeLong(createTime)
        // Booleans are stored as one byte: 1 for true, 0 for false.
        parcel.writeByte(if (publish) 1 else 0)
        parcel.writeString(pubCode)
        parcel.writeInt(sex)
        parcel.writeString(character)
        parcel.writeString(content)
        parcel.writeString(image)
        parcel.writeByte(if (isSystem) 1 else 0)
        parcel.writeByte(if (history) 1 else 0)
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
    companion object CREATOR : Parcelable.Creator<ChatListInfo> {
        override fun createFromParcel(parcel: Parcel): ChatListInfo {
            return ChatListInfo(parcel)
        }

        override fun newArray(size: Int): Array<ChatListInfo?> {
            // The slots start null and are filled by the framework.
            return arrayOfNulls(size)
        }
    }

}
