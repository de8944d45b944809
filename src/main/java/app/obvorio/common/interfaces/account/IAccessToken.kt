/*
 * Parcelable access-token data: an authorization flag, the token, type and refresh strings, and an
 * expiry value.
 */
package app.obvorio.common.interfaces.account

import android.os.Parcelable

interface IAccessToken : Parcelable {
    val isAuthorized: Boolean
    val accessToken: String?
    val tokenType: String?
    val refreshToken: String?
    val expiresIn: Long
}
