/*
 * Pairs a non-null login with a code that may be null.
 */
package ru.calvotor.darkstore.app.data.model.request

data class AuthByCodeRequest(
  val login: String,
  val code: String?,
)
