/*
 * Runs tasks on the Android main thread.
 */
package app.obvorio.hive.work

import android.os.Handler
import android.os.Looper
import app.obvorio.common.utils.Log
import java.util.concurrent.Executor

class UiThreadScheduler : Executor {
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        Log.d("run task on UI scheduler")
        // Runs the task at once on the main thread; from any other thread it is queued on the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run()
        else uiHandler.post(runnable)
    }
}
