/*
 * Token data; unlike AccessTokenRequest, only refreshToken here may be null.
 */
package ru.calvotor.darkstore.app.data.model.response

data class AccessTokenResponse(
  val accessToken: String,
  val expiresIn: Long,
  val refreshToken: String?,
  val tokenType: String,
)
