/*
 * Pairs a notification type with an optional queue value, which may be null.
 */
package ru.calvotor.darkstore.featureemployees.presentation.model

data class CouriersQueueNotificationState(
    val type: CouriersQueueNotificationType,
    val value: CouriersQueueNotificationValue?,
)
