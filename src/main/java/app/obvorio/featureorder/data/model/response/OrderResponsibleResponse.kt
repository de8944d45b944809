/*
 * Identifies the responsible user by id, with full name and phone as non-null strings.
 */
package app.obvorio.featureorder.data.model.response

data class OrderResponsibleResponse(
    val userId: String,
    val fullName: String,
    val phone: String
)
