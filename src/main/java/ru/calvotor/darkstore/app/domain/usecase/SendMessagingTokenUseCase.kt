/*
 * Registers a push messaging token and device id with the user data source, choosing the Firebase
 * or the Huawei subscription call by the availability flag in the request.
 */
package ru.calvotor.darkstore.app.domain.usecase

import ru.calvotor.darkstore.common.data.UserDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase

class SendMessagingTokenUseCase(
    private val userDataSource: UserDataSource,
    override val analytics: Analytics,
) : BaseCoroutinesUseCase<SendMessagingTokenUseCase.RequestValues, Unit>() {

    class RequestValues(
        val googleServicesAreAvailable: Boolean,
        val token: String,
        val deviceId: String,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues) {
        // Only one subscription call runs per request, and a false flag sends the token down the
        // Huawei branch.
        if (requestValues.googleServicesAreAvailable)
            userDataSource.subscribeFirebasePushToken(requestValues.token, requestValues.deviceId)
        else
            userDataSource.subscribeHuaweiPushToken(requestValues.token, requestValues.deviceId)
    }
}
