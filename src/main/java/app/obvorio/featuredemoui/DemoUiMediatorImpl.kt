/*
 * Lets callers holding only the DemoUiMediator interface open the demo screen by starting
 * DemoUiActivity from the given context.
 */
package app.obvorio.featuredemoui

import android.content.Context
import app.obvorio.core_di.mediator.DemoUiMediator
import app.obvorio.featuredemoui.presentation.activity.DemoUiActivity
import javax.inject.Inject

class DemoUiMediatorImpl @Inject constructor(): DemoUiMediator {
    override fun openDemoUiScreen(context: Context) {
        DemoUiActivity.start(context)
    }
}
