/*
 * Fetches the current alarm state from the alarm repository and logs it before returning it. It
 * takes no input, so callers pass the empty request values. It uses the interceptable base use
 * case, which is given an error interceptor alongside analytics.
 */
package ru.calvotor.darkstore.app.domain.usecase

import ru.calvotor.darkstore.app.data.source.AlarmRepository
import ru.calvotor.darkstore.app.domain.model.alarm.AlarmState
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase

class GetAlarmStateUseCase(
    private val alarmRepository: AlarmRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<EmptyRequestValues, AlarmState>() {

    /**
     * The state is returned exactly as the repository gives it.
     */
    override suspend fun run(requestValues: EmptyRequestValues) = alarmRepository.getAlarmState().also {
        Log.d("Alarm: received state - $it")
    }
}
