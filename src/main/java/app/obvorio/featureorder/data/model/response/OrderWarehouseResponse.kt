/*
 * Holds a warehouse's id, name, coordinates, and optional phone and route text; since it is not a
 * data class, equality is by reference.
 */
package app.obvorio.featureorder.data.model.response

class OrderWarehouseResponse(
    val id: String,
    val name: String,
    val coordinates: OrderCoordinatesResponse,
    val phone: String?,
    val routeDescription: String?
)
