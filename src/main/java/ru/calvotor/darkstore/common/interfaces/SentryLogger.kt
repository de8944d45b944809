/*
 * Declares reporting of exceptions, possibly null, and plain log messages to Sentry.
 */
package ru.calvotor.darkstore.common.interfaces

interface SentryLogger {

    fun sendException(throwable: Throwable?)
    fun sendLog(message: String)
}
