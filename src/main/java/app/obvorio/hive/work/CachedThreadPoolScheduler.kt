/*
 * Runs each submitted task on a cached thread pool, whose threads run one step below normal
 * priority.
 */
package app.obvorio.hive.work

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class CachedThreadPoolScheduler : Executor {

    private val executor: ExecutorService = Executors.newCachedThreadPool(LowPriorityThreadFactory())

    override fun execute(runnable: Runnable) {
        // submit wraps the task in a Future that is dropped, so an exception from the task is held
        // there and not rethrown.
        executor.submit(runnable)
    }

    inner class LowPriorityThreadFactory : ThreadFactory {
        override fun newThread(r: Runnable?): Thread {
            return Thread(r).apply {
                priority = Thread.NORM_PRIORITY - 1
            }
        }
    }

}
