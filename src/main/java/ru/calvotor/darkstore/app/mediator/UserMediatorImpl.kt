package ru.calvotor.darkstore.app.mediator

import ru.calvotor.darkstore.app.domain.usecase.DeletePushTokenUseCase
import ru.calvotor.darkstore.app.domain.usecase.RequestLogoutUseCase
import ru.calvotor.darkstore.coredi.mediator.UserMediator
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import w3.a_2

/**
 * Both calls discard the use case result, so callers learn nothing about success or failure.
 */
class UserMediatorImpl(
    private val deletePushTokenUseCase: a_2<DeletePushTokenUseCase>,
    private val requestLogoutUseCase: a_2<RequestLogoutUseCase>
) : UserMediator {

    override suspend fun deletePushTokens() {
        deletePushTokenUseCase.get().execute(EmptyRequestValues.NO_VALUES)
    }

    override suspend fun requestLogout() {
        requestLogoutUseCase.get().execute(EmptyRequestValues.NO_VALUES)
    }

}
