/*
 * Generated texts are stored through a single suspend insert, called from a coroutine.
 */
package com.syvitec.cgdsf.database.dao

import androidx.room.Dao
import androidx.room.Insert
import com.syvitec.cgdsf.database.entity.CreationRecordInfo

/**
 * Generated texts.
 */
@Dao
interface CreationRecordInfoDao {
    @Insert
    suspend fun insert(info: CreationRecordInfo)
}
