/*
 * Holds the application object in a static field on creation, runs each listed module initializer
 * and installs MultiDex once the base context is attached. initSDK is not called from onCreate. It
 * sets up analytics and the scanner library and must be called separately with a context.
 */
package com.syvitec.cgdsf.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.ly.tool.base.ToolModuleInit
import com.ly.tool.util.PublicUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.uuzuche.lib_zxing.activity.ZXingLibrary

class BaseApplication : Application() {
    companion object {
        private lateinit var app: BaseApplication
        /**
         * Throws if called before onCreate has assigned app.
         */
        fun getInstance() = app

        fun initSDK(context: Context) {
            initUmeng(context)
            //扫一扫初始化
            ZXingLibrary.initDisplayOpinion(context)
        }

        private fun initUmeng(application: Context) {
            val channel: String = PublicUtil.metadata("UMENG_CHANNEL")
            // A channel of "360" is reported as "c360"; any other value passes through unchanged.
            val umChannel = if ("360" == channel) "c360" else channel
            // The app key and the channel both come from manifest metadata.
            UMConfigure.init(
                application,
                PublicUtil.metadata("UMENG_APPKEY"),
                umChannel,
                UMConfigure.DEVICE_TYPE_PHONE,
                null
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setLogEnabled(false)
        }
    }

    private val moduleInitList = arrayListOf<ToolModuleInit>(
        ToolModuleInit(),
    )

    override fun onCreate() {
        super.onCreate()
        app = this
        moduleInitList.run {
            forEach {
                it.onCreate(app, this@BaseApplication)
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed at attach time so that secondary dex files are loadable before onCreate runs.
        MultiDex.install(this)
    }
}
