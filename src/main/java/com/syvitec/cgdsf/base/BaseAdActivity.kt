/*
 * Base for activities with an ad slot. After the parent's onCreate it creates an ADControl and,
 * unless showAd returns false, hands it the adLayout view. onDestroy releases the ad view before
 * the parent's teardown.
 */
package com.syvitec.cgdsf.base

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.syvitec.cgdsf.R
import com.ly.tool.base.BaseActivity
import com.yingyongduoduo.ad.ADControl

abstract class BaseAdActivity<VB : ViewBinding> : BaseActivity<VB>() {
    lateinit var adControl: ADControl
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adControl = ADControl()
        initAd()
    }

    protected fun initAd() {
        if (!showAd()) {
            return
        }
        // A layout without adLayout simply shows no ad.
        val viewGroup: LinearLayout? = findViewById(R.id.adLayout)
        viewGroup?.let {
            adControl.showAd(it, this)
        }
    }

    override fun onDestroy() {
        adControl.destroyView()
        super.onDestroy()
    }

    protected open fun showAd(): Boolean {
        return true
    }
}
