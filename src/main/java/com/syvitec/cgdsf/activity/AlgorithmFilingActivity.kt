/*
 * Shows a filing-notice screen whose underlined APP_NO metadata text opens a fixed web page when
 * tapped.
 */
package com.syvitec.cgdsf.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.databinding.ActivityAlgorithmFilingBinding
import com.ly.tool.util.PublicUtil

class AlgorithmFilingActivity : BaseAdActivity<ActivityAlgorithmFilingBinding>() {

    override fun createObserver() {
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)

        setTitleCenter("APP及算法备案公示")

        binding.tvAppNo.text = PublicUtil.metadata("APP_NO")
        // ORs the underline flag into the existing paint flags, keeping the others, so the number
        // reads as a link.
        binding.tvAppNo.paintFlags = binding.tvAppNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.tvAppNo.setOnClickListener {
            // ACTION_VIEW hands the address to whatever app handles it, usually a browser.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
        }
    }

}
