/*
 * Exchanges a refresh token for a new token, loads the account profile with that token's access
 * token, and hands both to the sign-in listener before returning the account. The steps run in
 * order, since the profile request needs the new access token.
 */
package ru.calvotor.darkstore.app.domain.usecase

import ru.calvotor.darkstore.common.data.UserDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase

class RefreshTokenUseCase(
    private val onSignedInListener: OnSignedInListener,
    private val dataSource: UserDataSource,
    override val analytics: Analytics,
) :
    BaseCoroutinesUseCase<RefreshTokenUseCase.RequestValues, IAccount>() {

    data class RequestValues(val refreshToken: String) : BaseCoroutinesUseCase.RequestValues {
        /**
         * Masks the token so the debug log in run never prints its value.
         */
        override fun toString(): String = "RequestValues(refreshToken=***)"
    }

    override suspend fun run(requestValues: RequestValues): IAccount {
        Log.d("requestValues: " + requestValues)
        val refreshToken = requestValues.refreshToken
        val token = dataSource.requestRefreshToken(refreshToken)
        val authToken = token.accessToken
        val account = dataSource.getProfile(authToken)
        onSignedInListener.onSignedIn(account, token)
        return account
    }
}
