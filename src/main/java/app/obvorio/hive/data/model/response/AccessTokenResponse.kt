/*
 * Holds an access token reply: the token, its lifetime, an optional refresh token and the token
 * type.
 */
package app.obvorio.hive.data.model.response

data class AccessTokenResponse(
    val accessToken: String,
    val expiresIn: Long,
    val refreshToken: String?,
    val tokenType: String
)
