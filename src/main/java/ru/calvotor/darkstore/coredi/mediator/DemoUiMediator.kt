/*
 * Declares one action that opens the demo UI screen from a Context.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface DemoUiMediator {

    fun openDemoUiScreen(context: Context)
}
