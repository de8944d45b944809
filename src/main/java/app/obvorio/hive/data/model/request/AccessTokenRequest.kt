/*
 * Request body with nullable token strings and a non-null expiry value.
 */
package app.obvorio.hive.data.model.request

data class AccessTokenRequest(
    val accessToken: String?,
    val expiresIn: Long,
    val refreshToken: String?,
    val tokenType: String?,
)
