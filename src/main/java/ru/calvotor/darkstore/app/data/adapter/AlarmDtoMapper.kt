/*
 * Copies the enabled flag, title and message of an AlarmResponse one to one into a domain
 * AlarmState.
 */
package ru.calvotor.darkstore.app.data.adapter

import ru.calvotor.darkstore.app.data.model.response.AlarmResponse
import ru.calvotor.darkstore.app.domain.model.alarm.AlarmState

class AlarmDtoMapper {

    fun createAlarmState(response: AlarmResponse): AlarmState {
        return AlarmState(
            enabled = response.enabled,
            title = response.title,
            message = response.message
        )
    }
}
