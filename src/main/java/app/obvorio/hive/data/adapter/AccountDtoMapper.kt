/*
 * Converts server profile and token responses into the app's Account and AccessToken objects. Both
 * create overloads copy the same profile fields and pass each role string through
 * createProfileRole. They differ only in where the session id comes from: a caller-supplied UUID
 * or the sid of an existing account. Role and permission strings are matched against enum
 * constants, and unknown ones fall back to UNKNOWN.
 */
package app.obvorio.hive.data.adapter

import app.obvorio.common.data.account.Account
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.hive.data.model.response.AccessTokenResponse
import app.obvorio.hive.data.model.response.ProfileResponse
import app.obvorio.hive.domain.model.account.AccessToken
import java.util.Locale
import java.util.UUID

class AccountDtoMapper {

    fun create(profileResponse: ProfileResponse, sessionId: UUID) = Account(
        sid = sessionId,
        profileId = profileResponse.profileId,
        userFullName = profileResponse.userFullName,
        phoneNumber = profileResponse.phoneNumber,
        warehouseAddress = profileResponse.warehouseAddress,
        warehouseId = profileResponse.warehouseId,
        roles = profileResponse.roles.map(::createProfileRole),
    )

    /**
     * Reuses currentAccount.sid rather than taking a new id, so the rebuilt account keeps the
     * existing session id.
     */
    fun create(profileResponse: ProfileResponse, currentAccount: IAccount) = Account(
        sid = currentAccount.sid,
        profileId = profileResponse.profileId,
        userFullName = profileResponse.userFullName,
        phoneNumber = profileResponse.phoneNumber,
        warehouseAddress = profileResponse.warehouseAddress,
        warehouseId = profileResponse.warehouseId,
        roles = profileResponse.roles.map(::createProfileRole),
    )

    fun createProfileRole(value: String) = try {
        // Locale.ROOT keeps upper-casing independent of the device locale, so letters such as i
        // map the same everywhere.
        Account.ProfileRole.valueOf(value.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        Account.ProfileRole.UNKNOWN
    }

    /**
     * Same fallback as createProfileRole, but yields a ProfilePermission.
     */
    fun createProfileType(value: String) = try {
        Account.ProfilePermission.valueOf(value.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        Account.ProfilePermission.UNKNOWN
    }

    fun createAccessToken(accessTokenResponse: AccessTokenResponse) = AccessToken(
        accessToken = accessTokenResponse.accessToken,
        expiresIn = accessTokenResponse.expiresIn,
        refreshToken = accessTokenResponse.refreshToken,
        tokenType = accessTokenResponse.tokenType,
    )
}
