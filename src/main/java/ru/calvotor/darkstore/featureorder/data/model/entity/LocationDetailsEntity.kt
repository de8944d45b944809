/*
 * Records one location fetch attempt with its creation time; the fetch error and the fetched
 * details are each nullable, so either or both may be absent.
 */
package ru.calvotor.darkstore.featureorder.data.model.entity

import java.util.Date
import ru.calvotor.darkstore.common.domain.location.CoordinatesFetchError

data class LocationDetailsEntity(
    val coordinatesFetchError: CoordinatesFetchError?,
    val location: CoordinatesFetchDetailsEntity?,
    val createdAt: Date,
)
