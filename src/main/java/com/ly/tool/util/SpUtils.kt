package com.ly.tool.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage in SharedPreferences. The type of the default picks the stored type: String,
 * Int, Long, Boolean or Float, e.g. SpUtils["RiskTip", false] as Boolean.
 */
object SpUtils {
    /**
     * init must run before get or put. Otherwise reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        sp = context.getSharedPreferences("tool_sp", Context.MODE_PRIVATE)
    }

    /**
     * The stored value for key, or default when absent.
     */
    @JvmStatic
    operator fun get(key: String, default: Any): Any {
        // If key holds a different type than default, SharedPreferences throws ClassCastException.
        // A Double default is rejected, so pass a Float.
        return when (default) {
            is String -> sp.getString(key, default) ?: default
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Float -> sp.getFloat(key, default)
            else -> throw IllegalArgumentException("Unsupported type: ${default.javaClass.name}")
        }
    }

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported type: ${value.javaClass.name}")
        }
        // apply writes to disk in the background. The new value is visible to get at once.
        editor.apply()
    }
}
