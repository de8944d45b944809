/*
 * Turns network DTOs into domain objects. A ProfileResponse becomes an Account, with either a
 * fresh session id or the current account's one. An AccessTokenResponse becomes an AccessToken
 * with an absolute expiry date, and role and permission strings become enums. Role and permission
 * names that match no enum constant are logged and mapped to UNKNOWN rather than thrown. The token
 * expiration gap is read from settingsDataSource each time a token is built, so a changed setting
 * takes effect on the next token.
 */
package ru.calvotor.darkstore.app.data.adapter

import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import ru.calvotor.darkstore.app.data.model.response.AccessTokenResponse
import ru.calvotor.darkstore.app.data.model.response.ProfileResponse
import ru.calvotor.darkstore.app.domain.model.account.AccessToken
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log

class AccountDtoMapper constructor(
    val settingsDataSource: SettingsDataSource
) {

    /**
     * TimeUnit saturates at Long.MAX_VALUE or Long.MIN_VALUE when the input is too large, instead
     * of wrapping around.
     */
    private fun convertToMillis(seconds: Long): Long {
        return TimeUnit.SECONDS.toMillis(seconds)
    }

    /**
     * Takes the session id from the caller, whereas the IAccount overload keeps the current
     * account's sid, so the session survives a profile refresh.
     */
    fun create(profileResponse: ProfileResponse, sessionId: UUID): Account {
        return Account(
           sid = sessionId,
            profileId = profileResponse.profileId,
            name = profileResponse.userFullName,
            address = profileResponse.warehouseAddress,
            warehouseId = profileResponse.warehouseId,
            mobile = profileResponse.phoneNumber,
            roles = profileResponse.roles.map { value -> createProfileRole(value) }
        )
    }

    fun createAccessToken(accessTokenResponse: AccessTokenResponse): AccessToken {
        return AccessToken(
            accessToken = accessTokenResponse.accessToken,
            expiresIn = accessTokenResponse.expiresIn,
            refreshToken = accessTokenResponse.refreshToken,
            tokenType = accessTokenResponse.tokenType,
            expiredDate = Date().let {
                // expiredDate is set to now + expiresIn - gap, e.g. expiresIn 3600 and gap 60 give a
                // moment 3540 s (3,540,000 ms) ahead, so the token counts as expired gap seconds
                // early.
                Date(it.time + convertToMillis(accessTokenResponse.expiresIn) - convertToMillis(
                    settingsDataSource.tokenExpirationGap
                ))
            }
        )
    }

    /**
     * Locale.ROOT makes the uppercasing independent of the device locale, since a Turkish locale
     * would turn 'i' into a dotted capital and make valueOf fail; valueOf throws
     * IllegalArgumentException when no constant matches.
     */
    fun createProfileRole(value: String): Account.ProfileRole {
        return try {
            Account.ProfileRole.valueOf(value.uppercase(Locale.ROOT))
        } catch (ex: Exception) {
            Log.ec(ex)
            Account.ProfileRole.UNKNOWN
        }
    }

    /**
     * Same uppercase-then-valueOf pattern as createProfileRole, but it targets ProfilePermission
     * and falls back to its UNKNOWN.
     */
    fun createProfileType(value: String): Account.ProfilePermission {
        return try {
            Account.ProfilePermission.valueOf(value.uppercase(Locale.ROOT))
        } catch (ex: Exception) {
            Log.ec(ex)
            Account.ProfilePermission.UNKNOWN
        }
    }

    fun create(profileResponse: ProfileResponse, currentAccount: IAccount): Account {
        return Account(
            sid = currentAccount.sid,
            profileId = profileResponse.profileId,
            name = profileResponse.userFullName,
            address = profileResponse.warehouseAddress,
            warehouseId = profileResponse.warehouseId,
            mobile = profileResponse.phoneNumber,
            roles = profileResponse.roles.map { value -> createProfileRole(value) }
        )
    }
}
