/*
 * Pairs a location's coordinates with the accuracy value reported for that reading.
 */
package ru.calvotor.darkstore.featureorder.data.model.entity

import ru.calvotor.darkstore.common.domain.location.Coordinates

data class CoordinatesFetchDetailsEntity(
    val accuracy: Float,
    val coordinates: Coordinates,
)
