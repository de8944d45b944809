/*
 * Describes a delivery destination: house address and coordinates are required, other details
 * nullable.
 */
package app.obvorio.featureorder.data.model.response

data class OrderDeliveryDestinationResponse(
    val comment: String?,
    val coordinates: OrderCoordinatesResponse,
    val entrance: String?,
    val flat: String?,
    val floor: String?,
    val houseAddress: String,
    val intercom: String?
)
