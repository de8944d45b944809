/*
 * Wraps a single refresh token string, which may be null.
 */
package ru.calvotor.darkstore.app.data.model.request

data class RefreshTokenRequest(
  val refreshToken: String?,
)
