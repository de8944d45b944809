// Stand-in for the web view screen of the org.brarotro mobile messaging SDK (served by no package
// registry): it opens the page whose address comes in the "ib_webview_url" extra.
package org.brarotro.mobile.messaging.view

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class WebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    private companion object {
        const val EXTRA_URL = "ib_webview_url"
    }
}
