// Stand-in for com.just.agentweb.WebChromeClient of the AgentWeb library, which no registry serves.
// Only the base type pages subclass; AgentWeb sets it on its WebView as is.
package com.just.agentweb

/**
 * Chrome client handed to [AgentWeb.Builder.setWebChromeClient].
 */
open class WebChromeClient : android.webkit.WebChromeClient()
