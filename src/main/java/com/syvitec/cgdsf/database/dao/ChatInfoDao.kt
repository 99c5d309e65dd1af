package com.syvitec.cgdsf.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syvitec.cgdsf.database.entity.ChatInfo

/**
 * Chat rows, grouped by type (the role title).
 */
@Dao
interface ChatInfoDao {
    /**
     * Uses the default abort strategy. A row with id 0 always gets a new id; an existing id makes
     * the insert throw.
     */
    @Insert
    suspend fun insert(info: ChatInfo)

    /**
     * Deletes every row of one role.
     */
    @Query("DELETE FROM chat_info WHERE type = :type")
    suspend fun delete(type: String)

    /**
     * Deletes the rows stored at this time (the failed message).
     */
    @Query("DELETE FROM chat_info WHERE time = :time")
    suspend fun delete(time: Long)

    /**
     * type is the role title, so after renaming a role its rows only count once updateChatInfoKey
     * has moved them.
     */
    @Query("SELECT COUNT(*) FROM chat_info WHERE type = :type")
    suspend fun getTypeCount(type: String): Int

    /**
     * The role's newest row (at most one), or an empty list.
     */
    @Query("SELECT * FROM chat_info WHERE type = :type ORDER BY id DESC LIMIT 1")
    suspend fun getTypeLast(type: String): List<ChatInfo>

    /**
     * The role's rows with id up to lastId in id order, size rows from offset on. A negative
     * offset counts as 0.
     */
    @Query("SELECT * FROM chat_info WHERE type = :type AND id <= :lastId ORDER BY id ASC LIMIT :size OFFSET :offset")
    suspend fun getInfoInTypePage(type: String, lastId: Int, size: Int, offset: Int): List<ChatInfo>

    /**
     * Moves a role's rows from its old title to the new one.
     */
    @Query("UPDATE chat_info SET type = :newType WHERE type = :oldType")
    suspend fun updateChatInfoKey(newType: String, oldType: String)
}
