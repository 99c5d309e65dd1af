/*
 * Shows one web page, given by a title and an address, in an embedded browser view, with an ad
 * area that is hidden while the page shows a full-screen custom view. init builds the browser and
 * starts the load. The first page start then injects a script that hides the first element of a
 * given class, and a handler message repeats that injection every 50 ms until onDestroy removes
 * pending messages and tears down the view. Any link whose scheme is not http or https is refused
 * by the view.
 */
package com.syvitec.cgdsf.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.databinding.ActivityWebBinding

class WebActivity : BaseAdActivity<ActivityWebBinding>() {
    companion object {
        /**
         * Puts the title under EXTRA_TITLE and the address under EXTRA_DATA, the same keys init
         * reads back.
         */
        fun startIntent(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_DATA", url)
            context.startActivity(intent)
        }
    }

    private var mAgentWeb: AgentWeb? = null
    private var mWebView: WebView? = null
    /**
     * The handler loop only ever posts this message kind, so hasMessages on it tells whether the
     * loop is already running.
     */
    private val EVENT_HIDE_LOGO = 1
    private var url = ""

    override fun init(savedInstanceState: Bundle?) {
        // toString turns a missing extra into the text "null", so url is never null but may hold
        // that text.
        url = intent.getStringExtra("EXTRA_DATA").toString()
        intent.getStringExtra("EXTRA_TITLE")?.let {
            setTitleCenter(it)
        }
        // mAgentWeb is only set here, and the later members dereference it with !!, so they must
        // not run before init.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.llWebView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(-1, 2)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setWebViewClient(mWebViewClient)
            .setWebChromeClient(mWebChromeClient)
            .createAgentWeb()
            .ready()
            .go(url)
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url: String? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) request.url
                    .toString() else request.toString()
            return if (url == null) {
                false
            } else {
                (!url.startsWith("http:") && !url.startsWith("https:"))
            }
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Only the first page start begins the loop, by hiding once now and posting the
            // message; later starts find it pending and skip.
            if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                hideLogo()
                mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50)
            }
        }
    }


    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, progress: Int) {

        }


        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback
        ) {
            // Hides the ad area while the page shows a custom view; onHideCustomView makes it
            // visible again.
            binding.adLayout.visibility = View.GONE
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            binding.adLayout.visibility = View.VISIBLE
            super.onHideCustomView()
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)

        }
    }


    /**
     * Fetches the view from AgentWeb once and caches it, so it throws if called before init has
     * run.
     */
    private fun getWebView(): WebView? {
        if (mWebView == null) {
            mWebView = mAgentWeb!!.webCreator.webView
        }
        return mWebView
    }


    /**
     * Steps back in page history when possible, otherwise falls back to the activity's normal back
     * handling.
     */
    fun goBack() {
        if (getWebView() != null && getWebView()!!.canGoBack()) {
            getWebView()!!.goBack()
        } else {
            onBackPressed()
        }
    }

    /**
     * Each message injects the script again and schedules the next one 50 ms later, so the loop
     * only stops when onDestroy clears the queue.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            hideLogo()
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50)
        }
    }

    //隐藏页面中 class 为 constellation-more 的元素
    private fun hideLogo() {
        // The first load defines a page-level function and the second runs it; if the page has no
        // matching element, the script throws inside the page and nothing is hidden.
        mAgentWeb!!.webCreator.webView
            .loadUrl("javascript:" + "function hideLogo() {" + "var adDiv = document.getElementsByClassName('constellation-more');" + "adDiv[0].style.display='none'" + "}")
        mAgentWeb!!.urlLoader.loadUrl("javascript:hideLogo()")
    }

    /**
     * Pending messages are removed before the base teardown so that no script is injected into a
     * destroyed view.
     */
    override fun onDestroy() {
        if (getWebView() != null) {
            getWebView()!!.destroy()
        }
        mAgentWeb!!.webLifeCycle.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    override fun createObserver() {
    }

}
