/*
 * Holds whether an alarm is enabled, plus an optional title and message.
 */
package ru.calvotor.darkstore.app.domain.model.alarm

data class AlarmState(
    val enabled: Boolean,
    val title: String?,
    val message: String?
)
