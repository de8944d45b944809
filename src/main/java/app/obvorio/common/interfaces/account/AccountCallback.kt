/*
 * Callback contract for sign-in, account update and sign-out events, as broadcast by
 * AccountChangedListener.
 */
package app.obvorio.common.interfaces.account

interface AccountCallback {
    fun onSignedIn(account: IAccount, accessToken: IAccessToken)

    fun onUpdated(account: IAccount)

    fun onSignedOut()
}
