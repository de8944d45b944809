/*
 * Runs each task on a cached thread pool, which reuses idle threads and creates new ones as
 * needed. Every thread is made with priority 4, one below the normal 5.
 */
package ru.calvotor.darkstore.app.work

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class CachedThreadPoolScheduler : Executor {

    private val executor = Executors.newCachedThreadPool(LowPriorityThreadFactory())

    override fun execute(runnable: Runnable) {
        executor.submit(runnable)
    }

    inner class LowPriorityThreadFactory : ThreadFactory {
        override fun newThread(r: Runnable): Thread {
            val thread = Thread(r)
            thread.priority = 4
            return thread
        }
    }
}
