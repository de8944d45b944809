/*
 * Non-null profile and warehouse fields plus a list of role strings.
 */
package ru.calvotor.darkstore.app.data.model.response

data class ProfileResponse(
  val profileId: String,
  val userFullName: String,
  val phoneNumber: String,
  val warehouseAddress: String,
  val warehouseId: String,
  val roles: List<String>,
)
