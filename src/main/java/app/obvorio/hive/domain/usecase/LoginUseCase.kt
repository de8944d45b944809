/*
 * Signs a user in with either a password or a code. It then loads the profile with the new access
 * token and passes the account and token to OnSignedInListener, which records the session and
 * returns the account. The two branches differ only in the auth call.
 */
package app.obvorio.hive.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.hive.data.source.UserDataSource
import app.obvorio.network.usecase.BaseCoroutinesUseCase

import javax.inject.Inject

class LoginUseCase @Inject
internal constructor(
    private val onSignedInListener: OnSignedInListener,
    private val dataSource: UserDataSource,
    override val analytics: Analytics,
) : BaseCoroutinesUseCase<LoginUseCase.RequestValues, IAccount>() {

    data class RequestValues(val login: String,
                             val pwd: String? = null,
                             val code: String? = null) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): IAccount {
        // password and code are kept out of the log
        Log.d("requestValues: login=${requestValues.login}")
        // A null pwd selects the code path even when code is also null. RequestValues(login, pwd =
        // "p", code = "c") takes the password path and ignores code.
        return if (requestValues.pwd == null) {
            val token = dataSource.authByCode(requestValues.login, requestValues.code)
            val account = dataSource.getProfile(token.accessToken)
            onSignedInListener.onSignedIn(account, token)
        } else {
            val token = dataSource.authByPassword(requestValues.login, requestValues.pwd)
            val account = dataSource.getProfile(token.accessToken)
            onSignedInListener.onSignedIn(account, token)
        }
    }
}
