/*
 * Renews a session from a refresh token. The data source trades the refresh token for a new token,
 * the profile is fetched with that token's access token, and OnSignedInListener runs just as it
 * does after a login.
 */
package app.obvorio.hive.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.hive.data.source.UserDataSource
import app.obvorio.network.usecase.BaseCoroutinesUseCase

import javax.inject.Inject

class RefreshTokenUseCase @Inject
internal constructor(
    private val onSignedInListener: OnSignedInListener,
    private val dataSource: UserDataSource,
    override val analytics: Analytics,
) : BaseCoroutinesUseCase<RefreshTokenUseCase.RequestValues, IAccount>() {

    data class RequestValues(val refreshToken: String) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): IAccount {
        // the refresh token is kept out of the log
        Log.d("requestValues: RequestValues(refreshToken=***)")
        val token = dataSource.requestRefreshToken(requestValues.refreshToken)
        val account = dataSource.getProfile(token.accessToken)
        // So a refresh also tracks hv_session_start and calls createAccountWithToken again with
        // the new token.
        return onSignedInListener.onSignedIn(account, token)
    }
}
