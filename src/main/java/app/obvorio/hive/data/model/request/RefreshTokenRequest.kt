/*
 * Request body carrying only a refresh token, which may be null.
 */
package app.obvorio.hive.data.model.request

data class RefreshTokenRequest(
    val refreshToken: String?,
)
