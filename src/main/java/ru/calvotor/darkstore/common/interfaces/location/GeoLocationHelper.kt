/*
 * Contract for driving device location updates from an Activity. Updates start with either a
 * permission check or a settings check and can be stopped. Permission and settings results are
 * passed back in, and outcomes reach a single GeoLocationListener.
 */
package ru.calvotor.darkstore.common.interfaces.location

import android.app.Activity
import android.content.Intent

interface GeoLocationHelper {

    fun onRequestPermissionsResult(activity: Activity)
    fun onRequestSettingsResult(activity: Activity, intent: Intent?)
    fun startLocationUpdatesWithSettingsCheck(activity: Activity)
    fun startLocationUpdatesWithPermissionCheck(activity: Activity)
    fun stopLocationUpdate()
    fun setLocationListener(listener: GeoLocationListener)

    /**
     * Default tuning values. Unlike the others, the two interval constants name no unit.
     */
    companion object {
        const val DEFAULT_LOCATION_ACCURACY_METERS = 250
        const val DEFAULT_LOCATION_EXPIRATION_TIME_SECONDS = 30L
        const val DEFAULT_LOCATION_DETECT_TIME_MILLIS = 5_000L
        const val DEFAULT_LOCATION_DETECT_INTERVAL = 500L
        const val DEFAULT_LOCATION_DETECT_FASTEST_INTERVAL = 100L
        const val REQUEST_LOCATION_SETTINGS = 1003
    }
}
