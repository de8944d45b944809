/*
 * Pairs a non-null login with a password that may be null.
 */
package ru.calvotor.darkstore.app.data.model.request

data class AuthByPasswordRequest(
  val login: String,
  val password: String?,
)
