/*
 * Contract for relaunching the app, its main screen, or the update-required screen.
 */
package app.obvorio.core_di.mediator

import android.content.Context

interface AppMediator {

    fun relaunchApplication(context: Context)

    fun relaunchMain(context: Context)

    fun relaunchUpdateRequired(context: Context)
}
