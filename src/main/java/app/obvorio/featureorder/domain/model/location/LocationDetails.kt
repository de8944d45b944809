/*
 * Holds an optional fetch error and optional fetch details side by side, either of which may be
 * null.
 */
package app.obvorio.featureorder.domain.model.location

data class LocationDetails(
    val coordinatesFetchError: CoordinatesFetchError?,
    val location: CoordinatesFetchDetails?
)
