/*
 * Serves push-token deletion and logout to UserMediator callers by running the matching use case
 * with EmptyRequestValues.NO_VALUES. Each use case is taken from its Provider only when its method
 * runs, and the results are discarded.
 */
package ru.calvotor.darkstore.app.mediator

import ru.calvotor.darkstore.app.domain.usecase.DeletePushTokenUseCase
import ru.calvotor.darkstore.app.domain.usecase.RequestLogoutUseCase
import ru.calvotor.darkstore.coredi.mediator.UserMediator
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import javax.inject.Provider

class UserMediatorImpl(
    private val deletePushTokenUseCase: Provider<DeletePushTokenUseCase>,
    private val requestLogoutUseCase: Provider<RequestLogoutUseCase>
) : UserMediator {

    override suspend fun deletePushTokens() {
        deletePushTokenUseCase.get().execute(EmptyRequestValues.NO_VALUES)
    }

    override suspend fun requestLogout() {
        requestLogoutUseCase.get().execute(EmptyRequestValues.NO_VALUES)
    }

}
