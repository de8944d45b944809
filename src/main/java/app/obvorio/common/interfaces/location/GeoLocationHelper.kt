/*
 * Contract for starting and stopping location updates from an Activity. The Activity starts
 * updates with a permission or settings check, then forwards the system's permission and settings
 * results back through the two onRequest methods. Outcomes reach the GeoLocationListener
 * registered with setLocationListener.
 */
package app.obvorio.common.interfaces.location

import android.app.Activity
import android.content.Intent

interface GeoLocationHelper {
    companion object {
        /**
         * Request code for the location-settings result that the Activity passes on to
         * onRequestSettingsResult.
         */
        const val REQUEST_LOCATION_SETTINGS = 1003

        const val DEFAULT_LOCATION_EXPIRATION_TIME_SECONDS = 30L
        const val DEFAULT_LOCATION_DETECT_INTERVAL = 500L
        const val DEFAULT_LOCATION_DETECT_FASTEST_INTERVAL = 100L
        const val DEFAULT_LOCATION_DETECT_TIME_MILLIS = 5_000L
        const val DEFAULT_LOCATION_ACCURACY_METERS = 250
    }

    fun startLocationUpdatesWithSettingsCheck(activity: Activity)

    fun startLocationUpdatesWithPermissionCheck(activity: Activity)
    fun onRequestPermissionsResult(activity: Activity)
    fun onRequestSettingsResult(activity: Activity, data: Intent?)
    fun stopLocationUpdate()
    fun setLocationListener(listener: GeoLocationListener)
}
