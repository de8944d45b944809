/*
 * Reacts to a session the server reports as invalid by wiping local sign-in state and restarting
 * the app. onInvalidated records the event, unlinks the analytics user, drops the push token from
 * both storage and Firebase, then deletes the stored account.
 */
package app.obvorio.hive.handler

import android.content.Context
import app.obvorio.common.data.AccountStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.FirebaseInstance
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.interfaces.account.IAccountInvalidateListener
import app.obvorio.common.utils.Log
import app.obvorio.hive.utils.relaunchApp
import java.util.concurrent.Executor

class AccountInvalidateListener(
    private val context: Context,
    private val analytics: Analytics,
    private val accountStorage: AccountStorage,
    private val helper: NotificationHelper,
    private val firebaseInstance: FirebaseInstance,
    private val scheduler: Executor
) : IAccountInvalidateListener {

    override fun onInvalidated() {
        Log.w("Invalid session api error occurred: invalidating account data and launching sign in screen")
        analytics.track("hv_session_invalidated")
        analytics.unlinkUser()
        accountStorage.deletePushToken()
        firebaseInstance.invalidateToken()
        accountStorage.deleteAccount()
        // Clearing notifications and relaunching are handed to the injected executor, so they run
        // on its thread and may finish after onInvalidated returns; the account data is already
        // deleted by then.
        scheduler.execute {
            helper.removeAllNotifications()
            relaunchApp(context)
        }
    }
}
