/*
 * Room generates the implementation of this abstract class. The four getters hand out the DAOs for
 * the four entity tables, and DatabaseSingle builds and keeps the single instance.
 */
package com.syvitec.cgdsf.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.syvitec.cgdsf.bean.ContentConverter
import com.syvitec.cgdsf.database.dao.ChatInfoDao
import com.syvitec.cgdsf.database.dao.ChatListInfoDao
import com.syvitec.cgdsf.database.dao.CreationListInfoDao
import com.syvitec.cgdsf.database.dao.CreationRecordInfoDao
import com.syvitec.cgdsf.database.entity.ChatInfo
import com.syvitec.cgdsf.database.entity.ChatListInfo
import com.syvitec.cgdsf.database.entity.CreationListInfo
import com.syvitec.cgdsf.database.entity.CreationRecordInfo

/**
 * The app's local database: chat roles and rows, writing templates and generated texts.
 */
@Database(
    entities = [ChatInfo::class, ChatListInfo::class, CreationListInfo::class, CreationRecordInfo::class],
    version = 1,
    exportSchema = false
)
/**
 * ContentConverter turns CreationListInfo.content, a list, into one text column and back;
 * SeedCallback uses the same converter when it writes seed rows.
 */
@TypeConverters(ContentConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatInfoDao(): ChatInfoDao

    abstract fun chatListInfoDao(): ChatListInfoDao

    abstract fun creationListInfoDao(): CreationListInfoDao

    abstract fun creationRecordInfoDao(): CreationRecordInfoDao
}
