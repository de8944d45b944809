/*
 * Maps each AppMediator navigation request to one app-level launch: relaunchApp,
 * AlarmActivity.start with a nullable title and message, MainActivity.startClearTop, or
 * launchUpdateActivity. It holds no state, and each method passes the given Context straight
 * through.
 */
package ru.calvotor.darkstore.app.mediator

import android.content.Context
import ru.calvotor.darkstore.app.presentation.activity.AlarmActivity
import ru.calvotor.darkstore.app.presentation.activity.MainActivity
import ru.calvotor.darkstore.app.utils.launchUpdateActivity
import ru.calvotor.darkstore.app.utils.relaunchApp
import ru.calvotor.darkstore.coredi.mediator.AppMediator

class AppMediatorImpl : AppMediator {

    override fun relaunchApplication(context: Context) {
        relaunchApp(context)
    }

    override fun relaunchAlarm(context: Context, title: String?, message: String?) {
        AlarmActivity.start(context, title, message)
    }

    override fun relaunchMain(context: Context) {
        MainActivity.startClearTop(context)
    }

    override fun relaunchUpdateRequired(context: Context) {
        launchUpdateActivity(context)
    }

}
