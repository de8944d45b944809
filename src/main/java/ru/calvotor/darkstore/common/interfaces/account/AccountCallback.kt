/*
 * Receives account lifecycle events: sign-in with its token, profile update and sign-out.
 */
package ru.calvotor.darkstore.common.interfaces.account

interface AccountCallback {
    fun onSignedIn(account: IAccount, accessToken: IAccessToken)
    fun onUpdated(account: IAccount)
    fun onSignedOut()
}
