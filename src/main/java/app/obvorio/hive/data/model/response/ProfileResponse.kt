/*
 * Holds a user profile: identity, name, phone, the assigned warehouse and a list of role names.
 */
package app.obvorio.hive.data.model.response

data class ProfileResponse(
    val profileId: String,
    val userFullName: String,
    val phoneNumber: String,
    val warehouseAddress: String,
    val warehouseId: String,
    val roles: List<String>
)
