/*
 * Answers DemoUiMediator requests to open the demo UI screen by starting DemoUiActivity.
 */
package ru.calvotor.darkstore.featuredemoui

import android.content.Context

import ru.calvotor.darkstore.coredi.mediator.DemoUiMediator
import ru.calvotor.darkstore.featuredemoui.presentation.activity.DemoUiActivity

class DemoUiMediatorImpl : DemoUiMediator {
    override fun openDemoUiScreen(context: Context) {
        DemoUiActivity.start(context)
    }
}
