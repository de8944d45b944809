/*
 * Latitude and longitude as doubles, nested with accuracy in CoordinatesFetchRequest.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class CoordinatesRequest(
    val latitude: Double,
    val longitude: Double
)
