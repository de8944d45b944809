/*
 * Maps session and update exceptions to their listeners.
 */
package app.obvorio.network.exception

import app.obvorio.common.exception.InvalidSessionApiException
import app.obvorio.common.exception.UpdateRequiredException
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.interfaces.account.IAccountInvalidateListener
import app.obvorio.common.interfaces.update.IUpdateRequiredListener

class ErrorInterceptorImpl(
    private val accountListener: IAccountInvalidateListener,
    private val updateListener: IUpdateRequiredListener,
) : ErrorInterceptor {

    /**
     * Returns true only after notifying a listener for an invalid-session or update-required
     * exception. Any other exception returns false, so the caller must handle it.
     */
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
