package com.syvitec.cgdsf.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syvitec.cgdsf.database.entity.ChatListInfo

/**
 * Chat roles. An abstract class, so the vararg and the Array delete (same JVM signature) can both
 * exist: the Array form is a final overload under another JVM name.
 */
@Dao
abstract class ChatListInfoDao {
    /**
     * All roles in insertion (id) order.
     */
    @Query("SELECT * FROM chat_list_info ORDER BY id ASC")
    abstract suspend fun getAll(): List<ChatListInfo>

    @Query("SELECT * FROM chat_list_info WHERE id = :id")
    abstract suspend fun getByIds(id: Int): ChatListInfo

    /**
     * Roles with history, newest first.
     */
    @Query("SELECT * FROM chat_list_info WHERE history = 1 ORDER BY historyTime DESC")
    abstract suspend fun getHistoryList(): List<ChatListInfo>

    @Insert
    abstract suspend fun insert(info: ChatListInfo)

    @Update
    abstract suspend fun update(info: ChatListInfo)

    @Update
    abstract suspend fun update(infos: Array<ChatListInfo>)

    @Update
    abstract suspend fun update(infos: List<ChatListInfo>)

    @Delete
    abstract suspend fun delete(vararg infos: ChatListInfo)

    @JvmName("deleteArray")
    suspend fun delete(infos: Array<ChatListInfo>) {
        delete(*infos)
    }
}
