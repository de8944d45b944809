/*
 * Carries a responsible person's full name, phone and user ID as strings.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyTaskResponsibleResponse(
    val fullName: String,
    val phone: String,
    val userId: String
)
