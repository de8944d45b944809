/*
 * Holds a latitude and longitude pair as single-precision Float values.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderCoordinatesResponse(
    val latitude: Float,
    val longitude: Float,
)
