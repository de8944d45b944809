/*
 * Parcelable auth token whose fields all have defaults, so AccessToken() is unauthorized.
 */
package app.obvorio.hive.domain.model.account

import android.os.Parcelable

import app.obvorio.common.interfaces.account.IAccessToken

import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessToken(
    override val accessToken: String? = null,
    override val expiresIn: Long = 0L,
    override val refreshToken: String? = null,
    override val tokenType: String? = null,
) : IAccessToken, Parcelable {

    override fun isAuthorized(): Boolean {
        // Only a non-null accessToken counts; expiry and an empty string are not checked.
        return accessToken != null
    }

}
