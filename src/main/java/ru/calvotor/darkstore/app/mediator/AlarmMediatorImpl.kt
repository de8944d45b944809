/*
 * Checks the alarm state through a use case taken from its Provider on each call. When the
 * response is a success with enabled set, it opens the alarm through AppMediator with the
 * response's title and message.
 */
package ru.calvotor.darkstore.app.mediator

import android.content.Context
import ru.calvotor.darkstore.app.domain.usecase.GetAlarmStateUseCase
import ru.calvotor.darkstore.coredi.mediator.AlarmMediator
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import javax.inject.Provider

class AlarmMediatorImpl(
    private val context: Context,
    private val appMediator: AppMediator,
    private val getAlarmStateUseCase: Provider<GetAlarmStateUseCase>,
) : AlarmMediator {

    override suspend fun checkAlarmState() {
        val useCaseResult = getAlarmStateUseCase.get().execute(EmptyRequestValues())
        // An error response or a disabled alarm ends the call without any action.
        if (useCaseResult is Response.Success && useCaseResult.data.enabled) {
            appMediator.relaunchAlarm(context, useCaseResult.data.title, useCaseResult.data.message)
        }
    }

}
