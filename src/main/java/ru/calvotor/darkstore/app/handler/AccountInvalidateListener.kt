/*
 * Reacts to an invalidated session by tracking the event, unlinking the analytics user, deleting
 * push tokens and the stored account, and invalidating the Firebase token. It then hands
 * notification cancelling, app relaunch and location unsubscription to the injected executor.
 */
package ru.calvotor.darkstore.app.handler

import android.content.Context
import ru.calvotor.darkstore.app.utils.relaunchApp
import ru.calvotor.darkstore.app.utils.unsubscribeLocation
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.FirebaseInstance
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.IAccountInvalidateListener
import ru.calvotor.darkstore.common.utils.Log
import java.util.concurrent.Executor

class AccountInvalidateListener(
    private val context: Context,
    private val analytics: Analytics,
    private val accountStorage: AccountStorage,
    private val helper: NotificationHelper,
    private val firebaseInstance: FirebaseInstance,
    val scheduler: Executor
) : IAccountInvalidateListener {

    override fun onInvalidated() {
        Log.w("Invalid session api error occurred: invalidating account data and launching sign in screen")
        analytics.track("hv_session_invalidated")
        analytics.unlinkUser()
        accountStorage.deleteAllPushTokens()
        firebaseInstance.invalidateToken()
        accountStorage.deleteAccount()
        // The cleanup above has already finished on the calling thread when this task is
        // submitted, so the relaunched app finds no account. The three calls inside run in the
        // order written.
        scheduler.execute {
            helper.cancelAllNotifications()
            relaunchApp(context)
            unsubscribeLocation(context)
        }
    }

}
