/*
 * Room generates each query. Every method is suspend, so callers run them from a coroutine.
 */
package com.syvitec.cgdsf.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syvitec.cgdsf.database.entity.ChatListInfo

/**
 * Chat roles.
 */
@Dao
interface ChatListInfoDao {
    /**
     * All roles in insertion (id) order.
     */
    @Query("SELECT * FROM chat_list_info ORDER BY id ASC")
    suspend fun getAll(): List<ChatListInfo>

    @Query("SELECT * FROM chat_list_info WHERE id = :id")
    suspend fun getByIds(id: Int): ChatListInfo

    /**
     * Roles with history, newest first.
     */
    @Query("SELECT * FROM chat_list_info WHERE history = 1 ORDER BY historyTime DESC")
    suspend fun getHistoryList(): List<ChatListInfo>

    @Insert
    suspend fun insert(info: ChatListInfo)

    @Update
    suspend fun update(info: ChatListInfo)

    @Update
    suspend fun update(infos: List<ChatListInfo>)

    /**
     * Also matched by id; any object whose id is not stored is skipped.
     */
    @Delete
    suspend fun delete(vararg infos: ChatListInfo)
}
