/*
 * Runs the startup steps for an account and returns it. Unless the request comes from login, it
 * refreshes the profile through the user data source, links it in analytics and stores it. It then
 * fetches remote configs and runs push token registration in the same coroutine.
 */
package app.obvorio.hive.domain.usecase

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.hive.data.source.UserDataSource
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject
import javax.inject.Provider

class StartUpUseCase @Inject constructor(
    private val accountStorage: AccountStorage,
    private val dataSource: UserDataSource,
    private val account: IAccount,
    private val settingsDataSource: SettingsDataSource,
    private val sendPushTokenUseCase: Provider<SendPushTokenUseCase>,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<StartUpUseCase.RequestValues, IAccount>() {

    public override suspend fun run(requestValues: RequestValues): IAccount {
        Log.dr("requestValues: $requestValues")

        // A fromLogin value of true skips the profile update, the analytics link and the storage
        // step.
        if (!requestValues.fromLogin) {
            val updatedAccount = dataSource.updateProfile(account)
            analytics.linkUser(updatedAccount)
            accountStorage.updateAccount(updatedAccount)
        }

        settingsDataSource.fetchRemoteConfigs()
        // run is called directly on the provided instance, so its Boolean result is discarded and
        // any exception it throws propagates out of this use case.
        sendPushTokenUseCase.get().run(EmptyRequestValues.NO_VALUES)

        // Returns the injected account, not the updatedAccount returned by the profile refresh.
        return account
    }

    data class RequestValues(val fromLogin: Boolean) : BaseCoroutinesUseCase.RequestValues
}
