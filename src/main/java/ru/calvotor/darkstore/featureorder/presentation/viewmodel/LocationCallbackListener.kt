/*
 * Adapts the five GeoLocationListener callbacks into one LocationDetails callback. Each failure
 * method reports its own CoordinatesFetchError with a null location. A successful fix reports a
 * null error, together with the accuracy and the latitude and longitude copied from the Android
 * Location. Callers therefore inspect the two fields instead of knowing which method fired.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.location.Location
import ru.calvotor.darkstore.common.domain.location.Coordinates
import ru.calvotor.darkstore.common.domain.location.CoordinatesFetchDetails
import ru.calvotor.darkstore.common.domain.location.CoordinatesFetchError
import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationListener

/**
 * [GeoLocationListener] implementation to listen for device location.
 *
 * @property locationCallback is a callback that receives [LocationDetails] when
 * one of [GeoLocationListener] methods is called.
 */
class LocationCallbackListener(
    private val locationCallback: (LocationDetails) -> Unit
) : GeoLocationListener {
    override fun onLocationNotAvailable() {
        locationCallback(LocationDetails(
            coordinatesFetchError = CoordinatesFetchError.POSITIONING_NOT_AVAILABLE,
            location = null
        ))
    }

    override fun onLocationNotPermitted() {
        locationCallback(LocationDetails(
            coordinatesFetchError = CoordinatesFetchError.POSITIONING_NOT_PERMITTED,
            location = null
        ))
    }

    override fun onLocationProviderDisabled() {
        locationCallback(LocationDetails(
            coordinatesFetchError = CoordinatesFetchError.LOCATION_PROVIDER_DISABLED,
            location = null
        ))
    }

    /**
     * In every LocationDetails built here, exactly one of the two fields is non-null. Accuracy is
     * the Location's estimated horizontal radius in meters.
     */
    override fun onLocationResult(location: Location) {
        locationCallback(
            LocationDetails(
                coordinatesFetchError = null,
                location = CoordinatesFetchDetails(
                    accuracy = location.accuracy,
                    coordinates = Coordinates(
                        location.latitude,
                        location.longitude
                    )
                )
            )
        )
    }

    /**
     * This class keeps no earlier fix, so a timeout always carries a null location.
     */
    override fun onLocationTimeout() {
        locationCallback(LocationDetails(
            coordinatesFetchError = CoordinatesFetchError.TIMEOUT,
            location = null
        ))
    }

}
