/*
 * Pairs a type string with an integer code length.
 */
package ru.calvotor.darkstore.app.data.model.response

data class ConfirmationCodeResponse(
  val type: String,
  val codeLength: Int,
)
