// Stand-in for the org.brarotro mobile messaging SDK's web page screen (served by no package registry):
// it shows the address handed in "ib_webview_url" and opens nothing outside.
package org.brarotro.mobile.messaging.view

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class WebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("ib_webview_url") })
    }
}
