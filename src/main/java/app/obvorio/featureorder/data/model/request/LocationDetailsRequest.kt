package app.obvorio.featureorder.data.model.request

/**
 * Carries an optional fetched location and an optional error text, both nullable.
 */
data class LocationDetailsRequest(
    val coordinatesFetchError: String?,
    val location: CoordinatesFetchRequest?
)
