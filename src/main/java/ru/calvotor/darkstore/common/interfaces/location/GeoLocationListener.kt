/*
 * Receives either a location fix or one of four failure signals: unavailable, provider disabled,
 * not permitted, timeout.
 */
package ru.calvotor.darkstore.common.interfaces.location

import android.location.Location

interface GeoLocationListener {
    fun onLocationResult(location: Location)
    fun onLocationNotAvailable()
    fun onLocationProviderDisabled()
    fun onLocationNotPermitted()
    fun onLocationTimeout()
}
