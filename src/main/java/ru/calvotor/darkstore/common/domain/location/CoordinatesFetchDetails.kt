package ru.calvotor.darkstore.common.domain.location

/**
 * Represents the result of fetching coordinates along with additional details.
 *
 * @param accuracy the accuracy of the coordinates fetched
 * @param coordinates the [Coordinates] object representing the fetched coordinates
 */
data class CoordinatesFetchDetails(
    val accuracy: Float,
    val coordinates: Coordinates
)
