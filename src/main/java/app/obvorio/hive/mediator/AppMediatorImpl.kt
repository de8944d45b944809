/*
 * Gives other modules three navigation actions through the AppMediator interface so they need not
 * depend on this app's activities; each call forwards the given context to the matching helper or
 * MainActivity starter.
 */
package app.obvorio.hive.mediator

import android.content.Context
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.hive.presentation.activity.MainActivity
import app.obvorio.hive.utils.launchUpdateActivity
import app.obvorio.hive.utils.relaunchApp
import javax.inject.Inject

class AppMediatorImpl @Inject constructor() : AppMediator {

    override fun relaunchApplication(context: Context) {
        relaunchApp(context)
    }

    override fun relaunchMain(context: Context) {
        MainActivity.startClearTop(context)
    }

    override fun relaunchUpdateRequired(context: Context) {
        launchUpdateActivity(context)
    }
}
