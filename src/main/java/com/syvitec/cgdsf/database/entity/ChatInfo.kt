package com.syvitec.cgdsf.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One chat row. type is the role title the row belongs to; role is 0 for the AI, 1 for the user
 * and 2 for the temporary waiting row (never stored). showTime is the time label shown above the
 * row ("" for none); isIgnore marks the welcome prologue, which is never stored.
 */
@Entity(tableName = "chat_info")
class ChatInfo(
    var type: String,
    var role: Int,
    var time: Long,
    var showTime: String,
    var content: String,
    var isIgnore: Boolean
) {
    /**
     * Generated on insert; rows made in the current session keep 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
