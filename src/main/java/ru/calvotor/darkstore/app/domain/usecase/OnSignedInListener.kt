/*
 * Records a completed sign-in in analytics and stores the account with its access token.
 */
package ru.calvotor.darkstore.app.domain.usecase

import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount

class OnSignedInListener(
    private val analytics: Analytics,
    private val accountStorage: AccountStorage
) {

    /**
     * apply returns the same account it receives. Analytics are linked and tracked before the
     * account is stored.
     */
    fun onSignedIn(account: IAccount, accessToken: IAccessToken) = account.apply {
        analytics.linkUser(account)
        analytics.track("hv_session_start", analyticParams + ("session_id" to account.sid.toString()))
        accountStorage.createAccountWithToken(account, accessToken)
    }
}
