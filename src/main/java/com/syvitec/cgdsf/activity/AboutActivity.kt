/*
 * Shows an about screen with a translucent, dark-mode status bar, and fills in the icon, version,
 * name and a support contact from the app's package info and metadata.
 */
package com.syvitec.cgdsf.activity

import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.databinding.ActivityAboutBinding
import com.ly.tool.util.PublicUtil

class AboutActivity : BaseAdActivity<ActivityAboutBinding>() {

    override fun createObserver() {
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)

        setTitleCenter("关于我们")

        binding.ivIcon.setImageResource(PublicUtil.getAppInfo().applicationInfo!!.icon)
        binding.tvAppVersion.text = "V ${PublicUtil.getAppInfo().versionName}"
        binding.tvAppName.text = PublicUtil.getAppName()
        // Appends a fixed mail domain to the KEFU_QQ metadata value to form the contact address.
        binding.tvQQ.text = "${PublicUtil.metadata("KEFU_QQ")}@qq.com"
    }

}
