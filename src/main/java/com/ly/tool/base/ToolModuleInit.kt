package com.ly.tool.base

import android.app.Application
import com.ly.tool.net.HttpUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtils

/**
 * Sets up the tool module at application start: storage, toasts, manifest access and the server
 * client, then loads the server's config in the background.
 */
class ToolModuleInit {
    fun onCreate(app: Application, application: Application) {
        // loadConfig comes last, after HttpUtils.init has set up the client.
        SpUtils.init(app)
        ToastUtils.init(app)
        PublicUtil.init(app)
        HttpUtils.init(app)
        HttpUtils.loadConfig()
    }
}
