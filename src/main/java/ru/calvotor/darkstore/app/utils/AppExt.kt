/*
 * Helpers that act on a Context or Activity: read the App instance, open the update-required
 * screen, restart from the splash screen, and send FetchingLocationService an "ACTION_STOP"
 * action.
 */
package ru.calvotor.darkstore.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.app.presentation.activity.SplashActivity
import ru.calvotor.darkstore.app.presentation.activity.UpdateRequiredActivity
import ru.calvotor.darkstore.featureorder.presentation.service.FetchingLocationService

val Activity.app: App get() = (application as App)

fun launchUpdateActivity(context: Context) {
    UpdateRequiredActivity.start(context)
}

fun relaunchApp(context: Context) {
    val intent = Intent(context, SplashActivity::class.java).apply {
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK first removes the
        // existing task, so the restarted app has the splash screen as its only activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    context.startActivity(intent)
}

fun unsubscribeLocation(context: Context) {

    val intent = Intent(
        /* packageContext = */ context.applicationContext,
        /* cls = */ FetchingLocationService::class.java
    ).apply {
        action = "ACTION_STOP"
    }

    context.applicationContext.startService(intent)
}
