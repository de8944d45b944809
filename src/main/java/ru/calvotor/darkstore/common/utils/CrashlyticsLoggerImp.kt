/*
 * Forwards exceptions, breadcrumb messages and custom keys to FirebaseCrashlytics, putting fixed
 * defaults in place of null inputs. setAccount tags reports with user and warehouse fields from an
 * IAccount and writes each key through setString, so every key is also logged locally.
 */
package ru.calvotor.darkstore.common.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvotor.darkstore.common.interfaces.CrashlyticsLogger
import ru.calvotor.darkstore.common.interfaces.account.IAccount

class CrashlyticsLoggerImp : CrashlyticsLogger {
    override fun sendException(e: Throwable?) {
        // Null throwables and null messages are dropped without recording anything.
        e?.let { throwable ->
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
    
    override fun sendLog(message: String?) {
        message?.let { s ->
            FirebaseCrashlytics.getInstance().log(s)
        }
    }
    
    override fun setAccount(account: IAccount?) {
        Log.d("setAccount ${account?.sid.toString()}")
        // With a null account, the user id and all six keys are set to "Unauthorized", and a
        // single null field is handled the same way, so earlier values for these keys are
        // replaced.
        FirebaseCrashlytics.getInstance()
            .setUserId(account?.mobile ?: "Unauthorized")
        setString("session_id", account?.sid?.toString() ?: "Unauthorized")
        setString("profile_id", account?.profileId ?: "Unauthorized")
        setString("username", account?.name ?: "Unauthorized")
        setString("warehouse", account?.address ?: "Unauthorized")
        setString("warehouse_id", account?.warehouseId ?: "Unauthorized")
        setString("profile_role", account?.roles?.toString() ?: "Unauthorized")
    }
    
    /**
     * Null values become false, 0L or the string "null" in the three setters, so a key is always
     * written.
     */
    override fun setBoolean(key: String, value: Boolean?) {
        Log.d("setBoolean key = $key value = $value" )
        FirebaseCrashlytics.getInstance()
            .setCustomKey(key, value ?: false)
    }
    
    override fun setLong(key: String, value: Long?) {
        Log.d("setLong key = $key value = $value" )
        FirebaseCrashlytics.getInstance()
            .setCustomKey(key, value ?: 0L)
    }
    
    override fun setString(key: String, value: String?) {
        Log.d("setString key = $key value = $value")
        FirebaseCrashlytics.getInstance()
            .setCustomKey(key, value ?: "null")
    }
}
