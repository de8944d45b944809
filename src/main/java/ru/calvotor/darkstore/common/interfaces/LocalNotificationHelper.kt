/*
 * Declares posting of a local notification for an event type, with a nullable delay, and its
 * cancellation.
 */
package ru.calvotor.darkstore.common.interfaces

interface LocalNotificationHelper {

    fun processNotification(eventType: String, data: Map<String, Any?>, delay: Long?)

    fun cancel()
}
