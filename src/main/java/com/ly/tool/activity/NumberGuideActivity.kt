package com.ly.tool.activity

import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityNumberGuideBinding

/**
 * Shows where to find the order number (商户单号) in WeChat or Alipay; opened from the reset
 * password dialog. The tabs switch the guide and its dot; WeChat shows first.
 */
class NumberGuideActivity : BaseActivity<ActivityNumberGuideBinding>() {

    /**
     * The WeChat tab is selected before any tap, so one guide and one dot are always on screen.
     */
    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("如何查找商户单号")
        binding.tvWechat.setOnClickListener { selectTab(true) }
        binding.tvAlipay.setOnClickListener { selectTab(false) }
        selectTab(true)
    }

    private fun selectTab(wechat: Boolean) {
        binding.wechat.isVisible = wechat
        // isInvisible keeps a hidden dot's space in the layout, while the guides are removed from
        // the layout entirely.
        binding.wechatDot.isInvisible = !wechat
        binding.alipay.isVisible = !wechat
        binding.alipayDot.isInvisible = wechat
    }

    override fun createObserver() {
    }
}
