package ru.calvotor.darkstore.featurewarehouses.data.model.response

/**
 * Location of a warehouse as the dictionary returns it, in degrees.
 */
data class WarehouseCoordinatesResponse(
    val latitude: Float,
    val longitude: Float,
)
