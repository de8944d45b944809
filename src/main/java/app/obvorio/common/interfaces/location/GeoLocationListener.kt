/*
 * Receives one of four location outcomes: a fix, a timeout, refused permission, or unavailable
 * location.
 */
package app.obvorio.common.interfaces.location

import android.location.Location

interface GeoLocationListener {
    fun onLocationResult(location: Location)
    fun onLocationTimeout()
    fun onLocationNotPermitted()
    fun onLocationNotAvailable()
}
