/*
 * Contract for opening the demo UI screen from a given Context.
 */
package app.obvorio.core_di.mediator

import android.content.Context

interface DemoUiMediator {

    fun openDemoUiScreen(context: Context)
}
