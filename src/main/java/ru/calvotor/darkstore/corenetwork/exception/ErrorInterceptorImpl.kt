/*
 * Sends two kinds of failure to listeners: an invalid session notifies the account listener, and a
 * required update notifies the update listener.
 */
package ru.calvotor.darkstore.corenetwork.exception

import ru.calvotor.darkstore.common.exception.InvalidSessionApiException
import ru.calvotor.darkstore.common.exception.UpdateRequiredException
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IAccountInvalidateListener
import ru.calvotor.darkstore.common.interfaces.update.IUpdateRequiredListener

class ErrorInterceptorImpl
internal constructor(
    private val accountListener: IAccountInvalidateListener,
    private val updateListener: IUpdateRequiredListener
) : ErrorInterceptor {

    // Returns true only when one of the two listeners was called. The session check runs first,
    // and any other exception returns false without side effects.
    override fun intercept(e: Exception): Boolean {
        if (e is InvalidSessionApiException) {
            accountListener.onInvalidated()
            return true
        }
        if (e is UpdateRequiredException) {
            updateListener.onUpdateRequired()
            return true
        }
        return false
    }

}
