/*
 * onCreate reads two JSON assets with Gson and writes each entry as a row through raw
 * ContentValues inserts instead of the DAOs. Because of that, every key put here must match a
 * column of chat_list_info or creation_list_info, or the insert fails. The id column is never set,
 * so SQLite numbers the rows in file order, and getAll (ORDER BY id) lists them as the files do.
 */
package com.syvitec.cgdsf.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.syvitec.cgdsf.bean.ContentConverter
import com.syvitec.cgdsf.bean.RoleSystemInfo
import com.syvitec.cgdsf.database.entity.CreationListInfo

/**
 * Fills a new database with the preset roles (assets/roles.json) and the writing templates
 * (assets/creations.json). The rows are inserted synchronously while the database is created, so
 * the first query already sees them.
 */
class SeedCallback(private val context: Context) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        val gson = Gson()
        // One timestamp for the whole seed, so every preset role gets the same createTime.
        val now = System.currentTimeMillis()
        val roles = context.assets.open("roles.json").reader().use {
            gson.fromJson(it, Array<RoleSystemInfo>::class.java)
        }
        for (role in roles) {
            val values = ContentValues()
            // Booleans go in as 0 or 1; publish 0 means false, and isSystem 1 marks a preset role.
            values.put("type", 0)
            values.put("title", role.name)
            values.put("intro", role.content)
            values.put("info", role.info)
            values.put("prologue", role.prologue)
            values.put("img", "")
            values.put("createTime", now)
            values.put("publish", 0)
            values.put("pubCode", "")
            values.put("sex", role.sex)
            // Two tags are joined with the full-width comma, for example "a" and "b" give "a，b".
            values.put("character", role.tag1 + "，" + role.tag2)
            // intro and content both take role.content.
            values.put("content", role.content)
            values.put("image", role.image)
            values.put("isSystem", 1)
            values.put("history", 0)
            values.put("historyTime", 0L)
            // With CONFLICT_ABORT a constraint failure throws instead of being skipped.
            db.insert("chat_list_info", SQLiteDatabase.CONFLICT_ABORT, values)
        }

        // Only title, introduction, image, backImage and content are read from the file.
        val creations = context.assets.open("creations.json").reader().use {
            gson.fromJson(it, Array<CreationListInfo>::class.java)
        }
        val converter = ContentConverter()
        for (creation in creations) {
            val values = ContentValues()
            values.put("title", creation.title)
            values.put("introduction", creation.introduction)
            values.put("image", creation.image)
            values.put("backImage", creation.backImage)
            // The list is written as the same string Room's converter would store, so DAO reads
            // can parse seeded rows.
            values.put("content", converter.contentToString(creation.content))
            // Collect and history state start cleared for every template.
            values.put("isCollect", 0)
            values.put("collectTime", 0L)
            values.put("history", 0)
            values.put("messageContent", "")
            values.put("historyTime", 0L)
            db.insert("creation_list_info", SQLiteDatabase.CONFLICT_ABORT, values)
        }
    }
}
