/*
 * Adapts GeoLocationListener callbacks into one LocationDetails lambda. Each of the four outcomes
 * invokes locationCallback once, with exactly one of fetchError or fetchResult set. Failures map
 * to a CoordinatesFetchError value, and a success maps to accuracy plus coordinates.
 */
package app.obvorio.featureorder.presentation.viewmodel

import android.location.Location
import app.obvorio.common.interfaces.location.GeoLocationListener
import app.obvorio.featureorder.domain.model.location.Coordinates
import app.obvorio.featureorder.domain.model.location.CoordinatesFetchDetails
import app.obvorio.featureorder.domain.model.location.CoordinatesFetchError
import app.obvorio.featureorder.domain.model.location.LocationDetails

/**
 * The lambda receives every outcome, so the caller tells success from failure by checking which
 * field is non-null.
 */
class DeliveryTaskLocationListenerCallback(
    private val locationCallback: (locationDetails: LocationDetails) -> Unit
) : GeoLocationListener {

    override fun onLocationNotAvailable() {
        locationCallback.invoke(
            LocationDetails(
                fetchError = CoordinatesFetchError.POSITIONING_NOT_AVAILABLE,
                fetchResult = null
            )
        )
    }

    override fun onLocationNotPermitted() {
        locationCallback.invoke(
            LocationDetails(
                fetchError = CoordinatesFetchError.POSITIONING_NOT_PERMITTED,
                fetchResult = null
            )
        )
    }

    /**
     * Only accuracy, latitude and longitude are copied from the Location. Per Android, accuracy is
     * the estimated horizontal radius in meters.
     */
    override fun onLocationResult(location: Location) {
        locationCallback.invoke(
            LocationDetails(
                fetchError = null,
                fetchResult = CoordinatesFetchDetails(
                    accuracy = location.accuracy,
                    coordinates = Coordinates(
                        latitude = location.latitude,
                        longitude = location.longitude
                    )
                )
            )
        )
    }

    /**
     * A timeout is reported like the other failures: an error value and no result.
     */
    override fun onLocationTimeout() {
        locationCallback.invoke(
            LocationDetails(
                fetchError = CoordinatesFetchError.TIMEOUT,
                fetchResult = null
            )
        )
    }
}
