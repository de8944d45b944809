/*
 * Runs tasks on the Android main thread: inline when the caller is already on it, otherwise posted
 * to a Handler on the main looper so they run after messages already queued.
 */
package ru.calvotor.darkstore.app.work

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import ru.calvotor.darkstore.common.utils.Log

class UiThreadScheduler : Executor {

    private val uiHandler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        Log.d("run task on UI scheduler")
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            uiHandler.post(runnable)
        }
    }

}
