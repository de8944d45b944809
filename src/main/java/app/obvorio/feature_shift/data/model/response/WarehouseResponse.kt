/*
 * Carries one warehouse's identifier and display name as parsed from a response.
 */
package app.obvorio.feature_shift.data.model.response

data class WarehouseResponse(
    val id: String,
    val name: String
)
