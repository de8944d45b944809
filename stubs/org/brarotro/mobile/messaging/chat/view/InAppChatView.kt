// Stand-in for the org.brarotro mobile messaging SDK's chat view (served by no package registry):
// only what the SDK's own layouts (ib_*.xml) need to inflate; it shows nothing of its own.
package org.brarotro.mobile.messaging.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class InAppChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
