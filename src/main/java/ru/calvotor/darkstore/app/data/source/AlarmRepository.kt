/*
 * Contract for fetching the current alarm state, suspending until it is available.
 */
package ru.calvotor.darkstore.app.data.source

import ru.calvotor.darkstore.app.domain.model.alarm.AlarmState

interface AlarmRepository {
    suspend fun getAlarmState(): AlarmState
}
