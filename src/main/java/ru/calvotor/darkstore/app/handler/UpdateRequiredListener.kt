/*
 * Hands update-required events to the executor, which opens the update screen through
 * launchUpdateActivity; onUpdateRequired returns without waiting for it.
 */
package ru.calvotor.darkstore.app.handler

import android.content.Context
import ru.calvotor.darkstore.app.utils.launchUpdateActivity
import ru.calvotor.darkstore.common.interfaces.update.IUpdateRequiredListener
import java.util.concurrent.Executor

class UpdateRequiredListener(
    private val context: Context,
    private val scheduler: Executor
) : IUpdateRequiredListener {

    override fun onUpdateRequired() {
        scheduler.execute {
            launchUpdateActivity(context)
        }
    }

}
