/*
 * Removes push-notification registration for this device, first on the server side and then in
 * local account storage.
 */
package ru.calvotor.darkstore.app.domain.usecase

import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.UserDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues

class DeletePushTokenUseCase(
    private val userDataSource: UserDataSource,
    private val accountStorage: AccountStorage,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<EmptyRequestValues, Boolean>() {

    /**
     * Always yields true; failures in either step are only logged, never returned.
     */
    override suspend fun run(requestValues: EmptyRequestValues) = true.also {
        Log.dr("DeletePushTokenUseCase")
        try {
            // The unsubscribe call is made only when a push token is stored, but it is keyed by
            // the device id rather than by the token itself.
            if (accountStorage.notificationPushToken != null) {
                accountStorage.deviceId.let {
                    userDataSource.unsubscribePushToken(it)
                }
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
        // A separate try block means local tokens are still deleted even if the remote unsubscribe
        // threw.
        try {
            accountStorage.deleteAllPushTokens()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }
}
