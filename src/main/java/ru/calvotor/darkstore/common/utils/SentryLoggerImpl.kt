/*
 * Reports errors and log messages to Sentry: non-null throwables are sent as captured exceptions,
 * and each log message is added as a breadcrumb of type debug and category logs, built fresh on
 * every call.
 */
package ru.calvotor.darkstore.common.utils

import io.sentry.Breadcrumb
import io.sentry.Sentry

import ru.calvotor.darkstore.common.interfaces.SentryLogger

class SentryLoggerImpl : SentryLogger {

    private fun getBreadcrumb(): Breadcrumb {
        val breadcrumb = Breadcrumb()
        breadcrumb.type = "debug"
        breadcrumb.category = "logs"

        return breadcrumb
    }

    override fun sendException(e: Throwable?) {
        if (e != null) {
            try {
                Sentry.captureException(e)
            } catch (ex: Exception) {
                Log.e(ex)
            }
        }
    }

    override fun sendLog(message: String) {
        val breadcrumb = getBreadcrumb()
        breadcrumb.message = message

        Sentry.addBreadcrumb(breadcrumb)
    }
}
