/*
 * Loads the alarm state from the network, picking the release or debug endpoint by build type, and
 * maps the response body to a domain AlarmState.
 */
package ru.calvotor.darkstore.app.data.repository

import ru.calvotor.darkstore.app.data.AlarmApi
import ru.calvotor.darkstore.app.data.adapter.AlarmDtoMapper
import ru.calvotor.darkstore.app.data.source.AlarmRepository
import ru.calvotor.darkstore.app.domain.model.alarm.AlarmState
import ru.calvotor.darkstore.common.utils.CommonUtils

class AlarmRemoteRepository(val api: AlarmApi) : AlarmRepository {

    private val alarmDtoMapper = AlarmDtoMapper()

    override suspend fun getAlarmState(): AlarmState {
        val alarm = if (CommonUtils.isReleaseBuildType("release")) {
            api.getAlarmState()
        } else {
            api.getAlarmStateDebug()
        }
        // body()!! throws when the response carries no body, such as on an unsuccessful HTTP
        // status.
        return alarmDtoMapper.createAlarmState(alarm.body()!!)
    }
}
