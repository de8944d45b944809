/*
 * Wraps one phone number string, which must not be null.
 */
package ru.calvotor.darkstore.app.data.model.request

data class VerificationCodeRequest(
  val phoneNumber: String,
)
