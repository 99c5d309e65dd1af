package com.ly.tool.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * Formats epoch milliseconds with pattern in the default time zone, e.g. "HH:mm" -> "10:06".
     */
    @JvmStatic
    fun parse(time: Long, pattern: String): String {
        // SimpleDateFormat is not thread-safe, so a new one is built for each call.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }
}
