/*
 * Reads templates and saves changed ones; this DAO has no insert.
 */
package com.syvitec.cgdsf.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.syvitec.cgdsf.database.entity.CreationListInfo

/**
 * Writing templates.
 */
@Dao
interface CreationListInfoDao {
    /**
     * All templates in insertion (id) order.
     */
    @Query("SELECT * FROM creation_list_info ORDER BY id ASC")
    suspend fun getAll(): List<CreationListInfo>

    /**
     * Matched by id, so pass an object read through getAll.
     */
    @Update
    suspend fun update(info: CreationListInfo)
}
