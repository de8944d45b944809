/*
 * Runs the start-up steps as a coroutine use case. Unless the run follows a login, it reloads the
 * injected account's profile, links the result to analytics and stores it. It then fetches remote
 * configs and updates the messaging token, in that order, and returns the injected account.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase

import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.data.UserDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.MessagingTokenProcessor
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase

class StartUpUseCase(
    private val accountStorage: AccountStorage,
    private val dataSource: UserDataSource,
    private val account: IAccount,
    private val settingsDataSource: SettingsDataSource,
    private val messagingTokenProcessor: MessagingTokenProcessor,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<StartUpUseCase.RequestValues, IAccount>() {

    /**
     * fromLogin set to true skips the profile refresh; the config fetch and token update run
     * either way.
     */
    data class RequestValues (val fromLogin: Boolean) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): IAccount {
        Log.dr("requestValues: $requestValues")

        // All three profile steps depend on updatedAccount, so analytics and storage get the
        // refreshed data rather than the injected account.
        if (!requestValues.fromLogin) {
            val updatedAccount = dataSource.updateProfile(account)
            analytics.linkUser(updatedAccount)
            accountStorage.updateAccount(updatedAccount)
        }

        // An exception from this call propagates out of run, so the token update below is then not
        // reached.
        settingsDataSource.fetchRemoteConfigs()

        messagingTokenProcessor.updateToken()

        return account
    }
}
