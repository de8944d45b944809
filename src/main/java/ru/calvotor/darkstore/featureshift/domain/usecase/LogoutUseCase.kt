/*
 * Logs the user out by clearing session-related local state, calling the server logout only when
 * an authorized token exists, and finally deleting the stored account. The session-finish event is
 * tracked first, while the account params and sid can still be read. A failure in clearing the
 * delivery cache is logged and skipped; failures in the other steps are not caught here. Returns
 * true once all steps have run.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase

import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.OrderMediator
import ru.calvotor.darkstore.coredi.mediator.UserMediator
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues

/** Use case for logout */
class LogoutUseCase(
    override val analytics: Analytics,
    private val storage: AccountStorage,
    private val account: IAccount,
    private val notificationHelper: NotificationHelper,
    private val userMediator: UserMediator,
    private val orderMediator: OrderMediator,
    private val settings: SettingsApiContract
) : BaseCoroutinesUseCase<EmptyRequestValues, Boolean>() {

    override suspend fun run(requestValues: EmptyRequestValues): Boolean {
        Log.dr("Logout user")
        analytics.track(
            "hv_session_finish",
            account.analyticParams +
                ("session_id" to account.sid.toString())
        )
        notificationHelper.cancelAllNotifications()
        // A failure here is logged, and logout continues with the remaining steps.
        try {
            orderMediator.clearDeliveryCache()
        } catch (e: Exception) {
            Log.ec(e)
        }

        userMediator.deletePushTokens()
        settings.clearSettings()

        // Without an authorized token the server request is skipped, but local cleanup still
        // finishes either way.
        if (!storage.accessToken.isAuthorized) {
            Log.ir("Null accessToken => skip logout request")
        } else {
            userMediator.requestLogout()
        }

        analytics.unlinkUser()
        // The stored account is deleted last, after the accessToken check that reads it.
        storage.deleteAccount()
        return true
    }
}
