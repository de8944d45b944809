package ru.calvotor.darkstore.common.domain.location

import java.util.Date

/**
 * Represents a model containing location details, including the fetched coordinates and any potential fetch error.
 *
 * @property coordinatesFetchError an [Enum] that provides description of error that occurred during the fetching location (if any). [CoordinatesFetchError]
 * @property location fetched coordinates and their accuracy (if any). [CoordinatesFetchDetails]
 * @property createdAt a [Date] indicating when this [LocationDetails] was created, nullable, default is null
 */
data class LocationDetails(
    val coordinatesFetchError: CoordinatesFetchError?,
    val location: CoordinatesFetchDetails?,
    val createdAt: Date? = null
)
