/*
 * A contract for sending log lines and throwables to a crash reporter, and for attaching an
 * account and typed key-value fields. Every argument except the keys may be null.
 */
package app.obvorio.common.interfaces

import app.obvorio.common.interfaces.account.IAccount

interface CrashlyticsLogger {

    fun sendLog(message: String?)

    fun sendException(error: Throwable?)

    fun setAccount(account: IAccount?)

    fun setString(key: String, value: String?)

    fun setLong(key: String, value: Long?)

    fun setBoolean(key: String, value: Boolean?)

}
