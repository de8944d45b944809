/*
 * Exposes the push-token and logout use cases to other modules through UserMediator. Each suspend
 * method obtains its use case from a Provider at call time and runs it with no request values. The
 * caller suspends until execute returns, and any exception it throws reaches the caller.
 */
package app.obvorio.hive.mediator

import app.obvorio.core_di.mediator.UserMediator
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase
import app.obvorio.hive.domain.usecase.RequestLogoutUseCase
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase
import app.obvorio.network.usecase.EmptyRequestValues
import javax.inject.Inject
import javax.inject.Provider

class UserMediatorImpl @Inject constructor(
    private val sendPushTokenUseCaseProvider: Provider<SendPushTokenUseCase>,
    private val deletePushTokenUseCase: Provider<DeletePushTokenUseCase>,
    private val requestLogoutUseCase: Provider<RequestLogoutUseCase>
) : UserMediator {

    override suspend fun deletePushToken() {
        deletePushTokenUseCase.get().execute(EmptyRequestValues.NO_VALUES)
    }

    override suspend fun requestLogout() {
        requestLogoutUseCase.get().execute(EmptyRequestValues.NO_VALUES)
    }

    override suspend fun sendPushToken() {
        sendPushTokenUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)
    }
}
