/*
 * Declares the suspend operations for account work: confirmation-code and password login, reading
 * and updating the profile, token refresh, logout and push-token subscription. Both authentication
 * methods and the token refresh return an IAccessToken. Every member is suspend, so it must be
 * called from a coroutine.
 */
package ru.calvotor.darkstore.common.data

import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount

interface UserDataSource {
    suspend fun requestConfirmationCode(mobile: String): IConfirmationCode
    /**
     * code is nullable, so implementations must accept a login with no confirmation code.
     */
    suspend fun authByCode(login: String, code: String?): IAccessToken
    suspend fun authByPassword(login: String, password: String): IAccessToken
    suspend fun getProfile(accessToken: String?): IAccount
    suspend fun updateProfile(currentAccount: IAccount): IAccount
    suspend fun requestRefreshToken(refreshToken: String): IAccessToken
    suspend fun requestLogout()
    suspend fun subscribeFirebasePushToken(pushToken: String, deviceId: String)
    suspend fun subscribeHuaweiPushToken(pushToken: String, deviceId: String)
    suspend fun unsubscribePushToken(deviceId: String)
}
