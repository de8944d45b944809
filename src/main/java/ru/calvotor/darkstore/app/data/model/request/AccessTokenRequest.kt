/*
 * Holds token data to send, with nullable strings and a non-null expiresIn.
 */
package ru.calvotor.darkstore.app.data.model.request

data class AccessTokenRequest(
  val accessToken: String?,
  val expiresIn: Long,
  val refreshToken: String?,
  val tokenType: String?,
)
