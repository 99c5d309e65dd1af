// Stand-in for AgentWeb (com.just.agentweb), a WebView wrapper library no registry serves.
// A small wrapper of android.webkit.WebView with the builder chain and members WebActivity uses:
// JavaScript and file access on, the given clients attached, and the given error layout shown in
// place of the WebView when the main frame fails to load. No progress indicator is drawn.
package com.just.agentweb

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * One WebView placed in its parent, reached through [webCreator], [urlLoader] and [webLifeCycle].
 */
class AgentWeb private constructor(container: FrameLayout, webView: WebView) {
    val webCreator = WebCreator(webView)
    val urlLoader = UrlLoader(webView)
    val webLifeCycle = WebLifeCycle(container, webView)

    /**
     * The WebView is usable once created; kept for the call chain.
     */
    fun ready(): AgentWeb = this

    /**
     * Loads [url] in the WebView.
     */
    fun go(url: String): AgentWeb {
        urlLoader.loadUrl(url)
        return this
    }

    class WebCreator(val webView: WebView)

    class UrlLoader(private val webView: WebView) {
        fun loadUrl(url: String) {
            webView.loadUrl(url)
        }
    }

    class WebLifeCycle(private val container: FrameLayout, private val webView: WebView) {
        /**
         * Takes the WebView (or its error page) off the screen and destroys it.
         */
        fun onDestroy() {
            (container.parent as? ViewGroup)?.removeView(container)
            webView.destroy()
        }
    }

    companion object {
        fun with(activity: Activity): Builder = Builder(activity)
    }

    /**
     * Collects the settings of [with]'s call chain; [createAgentWeb] builds the WebView.
     */
    class Builder(private val activity: Activity) {
        private lateinit var parent: ViewGroup
        private lateinit var layoutParams: ViewGroup.LayoutParams
        private var errorLayoutRes: Int? = null
        private var webViewClient = WebViewClient()
        private var webChromeClient = WebChromeClient()

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): Builder {
            this.parent = parent
            this.layoutParams = layoutParams
            return this
        }

        /**
         * Accepted for the call chain; no progress line is drawn.
         */
        fun useDefaultIndicator(color: Int, height: Int): Builder = this

        /**
         * [layoutRes] is shown instead of the WebView after a main-frame error. [clickId] is not
         * used: the error page offers no reload.
         */
        fun setMainFrameErrorView(layoutRes: Int, clickId: Int): Builder {
            errorLayoutRes = layoutRes
            return this
        }

        fun setWebViewClient(client: WebViewClient): Builder {
            webViewClient = client
            return this
        }

        fun setWebChromeClient(client: WebChromeClient): Builder {
            webChromeClient = client
            return this
        }

        /**
         * Adds a frame holding the new WebView to the parent and attaches the clients.
         */
        fun createAgentWeb(): AgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = true
            val container = FrameLayout(activity)
            container.addView(webView, FrameLayout.LayoutParams(-1, -1))
            parent.addView(container, layoutParams)
            webView.webViewClient = MainFrameErrorClient(webViewClient) { showError(container, webView) }
            webView.webChromeClient = webChromeClient
            return AgentWeb(container, webView)
        }

        /**
         * Hides the WebView and inflates the error layout into its frame, once.
         */
        private fun showError(container: FrameLayout, webView: WebView) {
            val layoutRes = errorLayoutRes ?: return
            if (webView.visibility == View.GONE) return
            webView.visibility = View.GONE
            LayoutInflater.from(activity).inflate(layoutRes, container, true)
        }
    }

    /**
     * The WebView's own client: passes calls on to the page's [client] and reports main-frame
     * load errors to [onMainFrameError].
     */
    private class MainFrameErrorClient(
        private val client: WebViewClient,
        private val onMainFrameError: () -> Unit
    ) : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            client.shouldOverrideUrlLoading(view, request)

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            client.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            client.onReceivedError(view, request, error)
            if (request.isForMainFrame) {
                onMainFrameError()
            }
        }

        /**
         * Before API 23 only this form is called, and only for the main frame.
         */
        @Deprecated("Deprecated in Java")
        @Suppress("DEPRECATION")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            client.onReceivedError(view, errorCode, description, failingUrl)
            onMainFrameError()
        }
    }
}
