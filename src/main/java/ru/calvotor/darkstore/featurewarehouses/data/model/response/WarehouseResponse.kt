/*
 * One dictionary warehouse. All fields are declared non-null, unlike inventory ones.
 */
package ru.calvotor.darkstore.featurewarehouses.data.model.response

data class WarehouseResponse(
    val id: String,
    val name: String,
    val coordinates: WarehouseCoordinatesResponse,
    val phone: String,
    val routeDescription: String,
)
