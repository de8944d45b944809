/*
 * Pairs a float accuracy value with a CoordinatesRequest in one object.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class CoordinatesFetchRequest(
    val accuracy: Float,
    val coordinates: CoordinatesRequest
)
