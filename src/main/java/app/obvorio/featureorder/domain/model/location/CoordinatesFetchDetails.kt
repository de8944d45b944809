/*
 * Pairs a fetched coordinate value with its accuracy as one immutable value.
 */
package app.obvorio.featureorder.domain.model.location

data class CoordinatesFetchDetails(
    val accuracy: Float,
    val coordinates: Coordinates
)
