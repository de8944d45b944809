/*
 * Implements CrashlyticsLogger by forwarding exceptions, log lines and custom keys to the shared
 * FirebaseCrashlytics instance, and echoes each key to Log.d. setAccount tags later reports with
 * the current account's identity, or with "Unauthorized" placeholders when the account is null.
 * Null exceptions and null log strings are dropped silently.
 */
package app.obvorio.common.utils

import app.obvorio.common.interfaces.CrashlyticsLogger
import app.obvorio.common.interfaces.account.IAccount
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLoggerImp : CrashlyticsLogger {
    override fun sendException(error: Throwable?) {
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    override fun sendLog(string: String?) {
        if (string != null) {
            FirebaseCrashlytics.getInstance().log(string)
        }
    }

    override fun setAccount(account: IAccount?) {
        Log.d("setAccount " + account?.sid)

        // The mobile number, not the profile id, becomes the Crashlytics user id attached to
        // reports.
        FirebaseCrashlytics.getInstance().setUserId(
            account?.mobile ?: "Unauthorized"
        )
        this.setString("session_id", account?.sid?.toString() ?: "Unauthorized")
        this.setString("profile_id", account?.profileId ?: "Unauthorized")
        this.setString("username", account?.name ?: "Unauthorized")
        this.setString("warehouse", account?.address ?: "Unauthorized")
        this.setString("warehouse_id", account?.warehouseId ?: "Unauthorized")
        // This key has no placeholder. With a null account, Kotlin's toString on a null reference
        // stores the string "null".
        this.setString("profile_role", account?.roles.toString())
    }

    override fun setString(key: String, value: String?) {
        Log.d("setString key = $key value = $value")
        // A null value is stored as the literal string "null", so the key is still set and
        // replaces any earlier value.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value ?: "null")
    }

    override fun setLong(key: String, value: Long?) {
        Log.d("setLong key = $key value = $value")
        // A null Long is stored as 0, so in reports it looks the same as a real zero.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value ?: 0L)
    }

    override fun setBoolean(key: String, value: Boolean?) {
        Log.d("setBoolean key = $key value = $value")
        // A null Boolean is stored as false, so in reports it looks the same as a real false.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value ?: false)
    }
}
