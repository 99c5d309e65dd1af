// Stand-in for com.just.agentweb.WebViewClient of the AgentWeb library, which no registry serves.
// Only the base type pages subclass; AgentWeb forwards its WebView's client calls to it.
package com.just.agentweb

/**
 * WebView client handed to [AgentWeb.Builder.setWebViewClient].
 */
open class WebViewClient : android.webkit.WebViewClient()
