package com.ly.tool.activity

import android.content.Context
import com.syvitec.cgdsf.activity.WebActivity

/**
 * Opens the agreements shipped in assets in WebActivity. Not an Activity itself; only the entry
 * point its callers use.
 */
class ProtocolActivity {
    companion object {
        /**
         * [type] 1 opens the user agreement, 2 the privacy policy; other values open nothing.
         */
        fun startIntent(context: Context, type: Int) {
            // PayActivity's agreement link passes 1; both pages load from files packed in the
            // app's assets.
            when (type) {
                1 -> WebActivity.startIntent(context, "用户协议", "file:///android_asset/user_agreement.html")
                2 -> WebActivity.startIntent(context, "隐私政策", "file:///android_asset/privacy_policy.html")
            }
        }
    }
}
