/*
 * Handles a server demand for a newer app version by recording an analytics event, then opening
 * the update screen through the injected executor, which decides the thread and timing.
 */
package app.obvorio.hive.handler

import android.content.Context
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.update.IUpdateRequiredListener
import app.obvorio.hive.utils.launchUpdateActivity
import java.util.concurrent.Executor

class UpdateRequiredListener(
    private val context: Context,
    private val analytics: Analytics,
    private val scheduler: Executor
) : IUpdateRequiredListener {

    override fun onUpdateRequired() {
        analytics.track("hv_update_required")
        scheduler.execute {
            launchUpdateActivity(context)
        }
    }
}
