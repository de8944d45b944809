/*
 * Coroutine helpers: launch under a caller-owned parent Job, block the thread on a suspend block,
 * and label a Job's state.
 */
package ru.calvotor.darkstore.common.utils.extensions

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

fun launchSilent(
    context: CoroutineContext = Dispatchers.Main,
    job: Job,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // The job becomes the parent, so cancelling it cancels the returned coroutine.
    return CoroutineScope(context + job).launch(context, start, block)
}

fun <T> runBlockingSilent(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T,
) {

    runBlocking(context, block)
}

fun Job.status(): String {
    // Cancelled is checked first since a cancelled job can also be completed; an unstarted lazy
    // job falls through to Nothing.
    return when {
        isCancelled -> "Cancelled"
        isActive -> "Active"
        isCompleted -> "Complete"

        else -> "Nothing"
    }
}
