/*
 * Adapts GeoLocationListener callbacks into a single function that receives a LocationDetails. A
 * location fix becomes details with no error, carrying the fix's accuracy, latitude and longitude.
 * Each of the four failure callbacks becomes details with a matching error and no location. In
 * every call exactly one of the two fields is set, so the callback can branch on either one.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.location.Location
import ru.calvotor.darkstore.common.domain.location.Coordinates
import ru.calvotor.darkstore.common.domain.location.CoordinatesFetchDetails
import ru.calvotor.darkstore.common.domain.location.CoordinatesFetchError
import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationListener

class ShippingLocationListener(
    private val locationCallback: (LocationDetails) -> Unit
) : GeoLocationListener {
    override fun onLocationResult(location: Location) {
        // Only accuracy and coordinates are copied; other Location data, such as time or altitude,
        // is dropped.
        locationCallback(LocationDetails(coordinatesFetchError = null, location = CoordinatesFetchDetails(
            accuracy = location.accuracy,
            coordinates = Coordinates(
                latitude = location.latitude,
                longitude = location.longitude
            )
        )))
    }

    override fun onLocationProviderDisabled() {
        locationCallback(LocationDetails(coordinatesFetchError = CoordinatesFetchError.LOCATION_PROVIDER_DISABLED, location = null))
    }

    override fun onLocationNotPermitted() {
        locationCallback(LocationDetails(coordinatesFetchError = CoordinatesFetchError.POSITIONING_NOT_PERMITTED, location = null))
    }

    override fun onLocationNotAvailable() {
        locationCallback(LocationDetails(coordinatesFetchError = CoordinatesFetchError.POSITIONING_NOT_AVAILABLE, location = null))
    }

    override fun onLocationTimeout() {
        locationCallback(LocationDetails(coordinatesFetchError = CoordinatesFetchError.TIMEOUT, location = null))
    }
}
