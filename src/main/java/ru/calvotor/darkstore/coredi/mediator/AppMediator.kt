/*
 * Declares relaunch actions for alarm, application, main and update-required flows, each needing a
 * Context; alarm's history id and message default to null.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface AppMediator {
    fun relaunchAlarm(
        context: Context,
        historyId: String? = null,
        message: String? = null
    )

    fun relaunchApplication(context: Context)

    fun relaunchMain(context: Context)

    fun relaunchUpdateRequired(
        context: Context
    )
}
