/*
 * Declares the suspend operations for a user account against a backend: signing in by password or
 * by a requested confirmation code, refreshing and ending a session, reading and updating the
 * profile, and registering or removing push tokens for two push services, all callable only from
 * coroutines.
 */
package app.obvorio.hive.data.source

import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.hive.domain.model.account.ConfirmationCode

interface UserDataSource {

    suspend fun authByPassword(login: String, password: String?): IAccessToken

    suspend fun requestConfirmationCode(mobile: String): ConfirmationCode

    suspend fun authByCode(login: String, code: String?): IAccessToken

    suspend fun requestRefreshToken(refreshToken: String): IAccessToken

    suspend fun requestLogout()

    suspend fun getProfile(accessToken: String?): IAccount

    suspend fun updateProfile(currentAccount: IAccount): IAccount

    suspend fun deletePushToken(token: String)

    suspend fun sendFCMPushToken(pushToken: String, sid: String)

    suspend fun sendPushyPushToken(pushToken: String, sid: String)
}
