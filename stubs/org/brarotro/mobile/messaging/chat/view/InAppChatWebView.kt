// Stand-in for the org.brarotro mobile messaging SDK's chat web view (served by no package
// registry): only what the SDK's own layouts (ib_*.xml) need to inflate.
package org.brarotro.mobile.messaging.chat.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class InAppChatWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs)
