/*
 * Declares a crash-reporting sink: String, Long and Boolean values under a key, the current
 * IAccount, a Throwable, or plain log text.
 */
package ru.calvotor.darkstore.common.interfaces

import ru.calvotor.darkstore.common.interfaces.account.IAccount

/**
 * Every setter and sender accepts null.
 */
interface CrashlyticsLogger {
    fun setString(key: String, value: String?)
    fun setLong(key: String, value: Long?)
    fun setBoolean(key: String, value: Boolean?)
    fun setAccount(account: IAccount?)
    fun sendException(t: Throwable?)
    fun sendLog(log: String?)
}
