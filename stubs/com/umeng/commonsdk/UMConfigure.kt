// Stand-in for the analytics SDK's UMConfigure (com.umeng.commonsdk), which no registry serves.
// It records and sends nothing.
package com.umeng.commonsdk

import android.content.Context

/**
 * Analytics set-up; every call is accepted and ignored.
 */
object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    /**
     * Would start the analytics SDK with the app key and channel; does nothing.
     */
    fun init(context: Context, appkey: String, channel: String, deviceType: Int, pushSecret: String?) {
    }

    /**
     * Would switch the SDK's log output; does nothing.
     */
    fun setLogEnabled(enabled: Boolean) {
    }
}
