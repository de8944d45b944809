/*
 * Obtains one device location for a single GeoLocationListener through a chain of checks: location
 * permission, then location settings, then the last known fix. Live high-accuracy updates, bounded
 * by a timeout, start only when that fix is missing, too old or too inaccurate. The activity
 * handles the permission and settings prompts and must pass their outcomes back through
 * onRequestPermissionsResult and onRequestSettingsResult to resume the chain. Each outcome goes
 * out through a send method that then clears the listener, so setLocationListener must be called
 * again before each new request. The age, accuracy and timeout limits come from
 * geoLocationDetectConfig.
 */
package app.obvorio.hive.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.location.GeoLocationHelper
import app.obvorio.common.interfaces.location.GeoLocationListener
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.hive.App
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStates
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class GeoLocationHelperImp(private val context: Context, settingsDataSource: SettingsDataSource) : GeoLocationHelper {

    /**
     * Injected from App.userComponent in init; used both for the granted check and for the
     * permission request.
     */
    @Inject
    @Named("Location")
    lateinit var locationPermission: Permission

    /**
     * Captured once at construction; supplies the expiration age, the accuracy threshold and the
     * update timeout.
     */
    private val geoLocationConfig = settingsDataSource.geoLocationDetectConfig
    /**
     * Holds the latest live fix or the accepted last known location; the timeout falls back to it,
     * so it is cleared before live updates start.
     */
    private var currentLocation: Location? = null
    /**
     * Each send method sets this to null after delivering one outcome.
     */
    private var locationListener: GeoLocationListener? = null
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val settingsClient = LocationServices.getSettingsClient(context)
    /**
     * Bound to the looper of the constructing thread; carries the live-update timeout, which
     * stopLocationUpdate removes.
     */
    private val handler = Handler()

    init {
        Log.dr("init")
        App.userComponent?.inject(this)
    }

    /**
     * Requests high-accuracy fixes every 500 ms, or as often as every 100 ms, until an accurate
     * fix, the timeout or a failure stops them.
     */
    private val locationRequest: LocationRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 500
        fastestInterval = 100
    }

    /**
     * Built from the same request, so the settings check verifies that the device can serve
     * high-accuracy updates.
     */
    private val locationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)
        .build()

    /**
     * Every fix is kept in currentLocation as the timeout fallback; the first fix under the
     * accuracy threshold ends the run at once.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Log.dr(locationResult.lastLocation.toString())
            val resultLocation = locationResult.lastLocation
            currentLocation = resultLocation
            if (isLocationEnoughAccuracy(resultLocation)) {
                Log.dr("stop location updates with enough accuracy")
                // Stopping first also removes the pending timeout, so it cannot fire after the
                // result is sent.
                stopLocationUpdate()
                sendLocationResult(resultLocation)
            }
        }
    }

    /**
     * Measures age on the boot-time clock, so wall-clock changes do not affect it; the conversion
     * truncates, so an age of 2.9 s counts as 2.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun calcLastLocationAgeSeconds(location: Location): Long =
        TimeUnit.SECONDS.convert(SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos, TimeUnit.NANOSECONDS)

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {
        Log.dr("get last known Location")
        fusedLocationClient.lastLocation.addOnSuccessListener {
            Log.dr("lastLocation: $it")
            // Falls back to the last live fix when there is no cached location.
            val locationFound = it ?: currentLocation
            // A null, expired or imprecise location triggers live updates; clearing
            // currentLocation first makes the timeout report a timeout rather than the rejected
            // fix.
            if(locationFound == null || isLocationTooOld(locationFound) || !isLocationEnoughAccuracy(locationFound)) {
                currentLocation = null
                startLocationUpdates()
            } else {
                currentLocation = locationFound
                sendLocationResult(locationFound)
            }
        }.addOnFailureListener{
            Log.dr(it.toString())
            sendLocationNotAvailable()
        }
    }

    private fun isLocationGranted(): Boolean {
        return locationPermission.isGranted(context)
    }

    private fun isLocationTooOld(locationFound: Location): Boolean {
        val age = calcLastLocationAgeSeconds(locationFound)
        Log.d("location age: $age seconds")
        // The comparison is strict: with a limit of 60, an age of exactly 60 seconds is still
        // accepted.
        return (age > geoLocationConfig.locationExpirationSeconds).also { if(it) Log.d("location is too old") }
    }

    private fun isLocationUsable(data: Intent?): Boolean {
        // The location counts as usable if the result intent reports network or GPS location as
        // usable; a null intent counts as unusable.
        return data != null && LocationSettingsStates.fromIntent(data)?.let { it.isNetworkLocationUsable || it.isGpsUsable } == true
    }

    private fun sendLocationNotAvailable() {
        Log.dr("remove listener onLocationNotAvailable")
        locationListener?.onLocationNotAvailable()
        locationListener = null
    }

    private fun sendLocationNotPermitted() {
        Log.dr("remove listener onLocationNotPermitted")
        locationListener?.onLocationNotPermitted()
        locationListener = null
    }

    private fun sendLocationResult(locationResult: Location) {
        Log.dr("remove listener onLocationResult")
        locationListener?.onLocationResult(locationResult)
        locationListener = null
    }

    private fun sendLocationTimeout() {
        Log.dr("remove listener onLocationTimeout")
        locationListener?.onLocationTimeout()
        locationListener = null
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        Log.dr("start location updates")
        fusedLocationClient.requestLocationUpdates(locationRequest,
            locationCallback,null).addOnFailureListener {
            Log.dr(it.toString())
            sendLocationNotAvailable()
            stopLocationUpdate()
        }
        // The timeout is posted at once, whether or not registration succeeds; when it fires, it
        // delivers the latest fix even if that fix misses the accuracy threshold, or a timeout if
        // no fix arrived.
        handler.postDelayed({
            Log.dr("stop location updates after timeout")
            stopLocationUpdate()
            if(currentLocation == null){
                sendLocationTimeout()
            } else {
                sendLocationResult(currentLocation!!)
            }
        }, geoLocationConfig.locationDetectTimeMillis)
    }

    fun getContext(): Context {
        return context
    }

    fun isLocationEnoughAccuracy(location: Location): Boolean {
        Log.dr("location accuracy: ${location.accuracy}")
        // The comparison is strict: with a 50 m limit, an accuracy of 50 m is rejected and 49.9 m
        // is accepted.
        return location.accuracy < geoLocationConfig.locationAccuracyMeters
    }

    /**
     * Resumes the chain after the permission prompt; a grant goes on to the settings check.
     */
    override fun onRequestPermissionsResult(activity: Activity) {
        Log.dr("permissions request result")
        if (isLocationGranted()) {
            Log.dr("permissions granted")
            startLocationUpdatesWithSettingsCheck(activity)
        } else {
            Log.dr("permissions denied")
            sendLocationNotPermitted()
        }
    }

    /**
     * Resumes after the settings prompt and goes straight to the cached location, without calling
     * checkLocationSettings again.
     */
    override fun onRequestSettingsResult(activity: Activity, data: Intent?) {
        Log.dr("settings request result")
        if (isLocationUsable(data)) {
            Log.dr("location is usable")
            getLastKnownLocation()
        } else {
            Log.dr("location is disabled")
            sendLocationNotPermitted()
        }
    }

    /**
     * Replaces any current listener; a run already in progress then reports to the new one.
     */
    override fun setLocationListener(listener: GeoLocationListener) {
        locationListener = listener
    }


    override fun startLocationUpdatesWithPermissionCheck(activity: Activity) {
        Log.dr("check permissions...")
        if (isLocationGranted()) {
            Log.dr("permissions granted")
            startLocationUpdatesWithSettingsCheck(activity)
        } else {
            Log.dr("permissions request")
            locationPermission.request(activity, 1002)
        }
    }

    override fun startLocationUpdatesWithSettingsCheck(activity: Activity) {
        Log.dr("check settings...")
        // Success means the current settings already satisfy the request.
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener {
                Log.d("settings enabled")
                getLastKnownLocation()
            }
            .addOnFailureListener { ex ->
                Log.d("settings disabled: $ex")
                // Only a resolvable failure can prompt the user; its outcome arrives later through
                // onRequestSettingsResult.
                if (ex is ResolvableApiException) {
                    try {
                        Log.d("start resolution")
                        ex.startResolutionForResult(activity, 1003)
                    } catch (sendEx: Exception) {
                        Log.ec(sendEx)
                        sendLocationNotAvailable()
                    }
                } else {
                    sendLocationNotAvailable()
                }
            }
    }


    override fun stopLocationUpdate() {
        Log.dr("stop location update")
        // Passing null removes every pending callback on this handler, and the timeout is the only
        // callback this class posts to it.
        handler.removeCallbacksAndMessages(null)
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
