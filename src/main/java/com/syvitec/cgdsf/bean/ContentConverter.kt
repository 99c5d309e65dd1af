/*
 * A Room type converter that stores a list of CreationContentInfo as one JSON text column with
 * Gson and parses it back into a list.
 */
package com.syvitec.cgdsf.bean

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContentConverter {
    @TypeConverter
    fun contentToString(list: List<CreationContentInfo>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToContent(data: String): List<CreationContentInfo> {
        val listType = object : TypeToken<List<CreationContentInfo>>() {}.type
        val gson = Gson()
        return gson.fromJson(data, listType)
    }
}
