/*
 * Holds nullable error text, nullable location, and createdAt, null unless passed.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class LocationDetailsRequest(
    val coordinatesFetchError: String?,
    val location: CoordinatesFetchRequest?,
    val createdAt: String? = null
)
