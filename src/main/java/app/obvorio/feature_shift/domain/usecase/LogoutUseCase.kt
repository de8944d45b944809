/*
 * Ends the user's session. One suspend run reports the session end and removes notifications. It
 * clears the delivery cache on a best-effort basis, drops the push token and requests server
 * logout. It then unlinks the analytics user and deletes the stored account, returning true only
 * if every step completes.
 */
package app.obvorio.feature_shift.domain.usecase

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.OrderMediator
import app.obvorio.core_di.mediator.UserMediator
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.EmptyRequestValues
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    override val analytics: Analytics,
    private val storage: AccountStorage,
    private val account: IAccount,
    private val notificationHelper: NotificationHelper,
    private val userMediator: UserMediator,
    private val orderMediator: OrderMediator
) : BaseCoroutinesUseCase<EmptyRequestValues, Boolean>() {

    override suspend fun run(requestValues: EmptyRequestValues): Boolean {
        Log.dr("Logout user")
        // This is sent first, while the account still supplies its analytic params and sid, and
        // before the stored account is deleted.
        analytics.track("hv_session_finish", account.analyticParams + ("session_id" to account.sid.toString()))
        notificationHelper.removeAllNotifications()
        // A failed cache cleanup must not block the logout
        try { orderMediator.clearDeliveryCache() } catch (e: Exception) { Log.ec(e) }
        // Unlike the cache cleanup, this call and requestLogout are not guarded, so an exception
        // from either ends run early and skips analytics unlinking and account deletion.
        userMediator.deletePushToken()
        userMediator.requestLogout()
        analytics.unlinkUser()
        storage.deleteAccount()
        return true
    }
}
