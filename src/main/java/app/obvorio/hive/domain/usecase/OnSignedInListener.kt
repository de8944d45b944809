/*
 * Finishes a sign-in: it links the account in analytics, tracks a session start, then stores the
 * account with its token and returns the same account. Storage runs last, so an exception from
 * analytics leaves nothing stored.
 */
package app.obvorio.hive.domain.usecase

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount

import javax.inject.Inject

class OnSignedInListener @Inject
internal constructor(private val analytics: Analytics,
                     private val accountStorage: AccountStorage) {
	fun onSignedIn(account: IAccount, accessToken: IAccessToken): IAccount {
		analytics.linkUser(account)
		// The session_id pair is added after analyticParams, so it replaces any entry with that
		// key.
		analytics.track("hv_session_start", account.analyticParams + ("session_id" to account.sid.toString()))
		accountStorage.createAccountWithToken(account, accessToken)
		return account
	}
}
