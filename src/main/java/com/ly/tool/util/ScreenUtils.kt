package com.ly.tool.util

import android.content.Context
import android.content.res.Resources

object ScreenUtils {
    /**
     * dp to pixels, rounded; without a context the system display metrics are used.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for positive dp: 10 dp at
        // density 2.75 is 27.5, which gives 28 px.
        return (dp * density + 0.5f).toInt()
    }
}
