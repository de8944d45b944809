/*
 * Drives a one-shot location lookup for one registered listener through a chain of asynchronous
 * steps: permission check, location-settings check, cached last location, then live high-accuracy
 * updates capped by a timeout. Each stage starts the next from a callback, and the permission and
 * settings dialogs resume the chain only through onRequestPermissionsResult and
 * onRequestSettingsResult. currentLocation carries the newest fix between the cached lookup, the
 * update callback and the timeout, while the main-thread handler holds only the pending timeout.
 * Every outcome goes through one of the send methods, which clears the listener, so a listener
 * hears at most one result.
 */
package ru.calvotor.darkstore.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.data.settings.GeoLocationDetectConfig
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationHelper
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationListener
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission

class GeoLocationHelperImp(context: Context, settingsDataSource: SettingsDataSource) : GeoLocationHelper {

    private val context = context

    /**
     * Filled only by the component injection in init; if App.userComponent is null there, this
     * lateinit field stays unset and the first permission check throws.
     */
    @Inject
    lateinit var locationPermission: Permission

    /**
     * Read once at construction; the expiration, accuracy and timeout thresholds used below all
     * come from this instance.
     */
    private val geoLocationConfig: GeoLocationDetectConfig = settingsDataSource.geoLocationDetectConfig
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    /**
     * Uses the main looper, the same one location updates are delivered on, so the timeout and the
     * update callback run on one thread and do not race over currentLocation.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val locationRequest: LocationRequest
    private val locationSettingsRequest: LocationSettingsRequest
    private val locationCallback: LocationCallback

    private var locationListener: GeoLocationListener? = null
    /**
     * Latest fix seen, accurate or not; the timeout falls back to it, and getLastKnownLocation
     * uses it when the fused client returns no cached fix.
     */
    private var currentLocation: Location? = null

    init {
        Log.dr("init")
        App.userComponent?.inject(this)

        // Asks for high-accuracy fixes about every 500 ms while accepting them as often as every
        // 100 ms; the same request backs both the settings check and the live updates.
        locationRequest = LocationRequest.Builder(
            /* priority = */ Priority.PRIORITY_HIGH_ACCURACY, 500
        )
            .setMinUpdateIntervalMillis(100)
            .build()

        locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()

        // Every fix overwrites currentLocation, even an inaccurate one, so the timeout can still
        // return the latest attempt; the first fix within locationAccuracyMeters ends the lookup.
        locationCallback = object : LocationCallback() {

            override fun onLocationResult(locationResult: LocationResult) {

                Log.dr(locationResult.lastLocation.toString())

                currentLocation = locationResult.lastLocation?.also { location ->

                    /**
                     * Останавливаем список оповещений, если получили
                     * позицию с достаточной точностью
                     */
                    if (isLocationEnoughAccuracy(location)) {
                        Log.dr("stop location updates with enough accuracy")
                        // Stopping before sending also removes the pending timeout, so the timeout
                        // cannot fire after this result.
                        stopLocationUpdate()
                        sendLocationResult(location)
                    }
                }
            }
        }
    }
    fun getContext() = context

    /**
     * Replaces any earlier listener; results go only to the listener set at the moment they are
     * sent, so set it before starting a lookup.
     */
    override fun setLocationListener(listener: GeoLocationListener) {
        locationListener = listener
    }

    //region Location
    /**
     * Позиция ([Location]) считается устаревшей, если она получена более чем
     * с [GeoLocationDetectConfig.locationExpirationSeconds] секунд назад
     */
    private fun isLocationTooOld(location: Location): Boolean {

        // Strictly greater than the limit: with locationExpirationSeconds = 60, an age of 60 s
        // still counts as fresh and 61 s as too old.
        val age = calcLastLocationAgeSeconds(location)
        Log.d("location age: $age seconds")

        if (age > geoLocationConfig.locationExpirationSeconds) {
            Log.d("location is too old")
            return true
        }
        else
            return false
    }

    /**
     * Both sides use the elapsed-realtime clock, so wall-clock changes do not affect the age; the
     * conversion truncates, e.g. 60.9 s worth of nanoseconds gives 60.
     */
    private fun calcLastLocationAgeSeconds(location: Location): Long {
        return TimeUnit.SECONDS.convert(
            /* sourceDuration = */ SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos,
            /* sourceUnit = */ TimeUnit.NANOSECONDS
        )
    }

    /**
     * Позиция ([Location]) имеет достаточную точность, если погрешность
     * в радиусе данной позиции меньше [GeoLocationDetectConfig.locationAccuracyMeters]
     * метров
     */
    fun isLocationEnoughAccuracy(location: Location): Boolean {

        Log.dr("location accuracy: ${location.accuracy}")

        // Strict comparison: with locationAccuracyMeters = 20, a reported radius of 20 m is
        // rejected and 19.9 m accepted.
        return location.accuracy < geoLocationConfig.locationAccuracyMeters
    }
    //endregion

    //region Listener
    private fun sendLocationResult(location: Location){
        // Every send method has this shape: notify the listener if one is set, then drop it, so
        // any outcome after the first is ignored until setLocationListener is called again.
        Log.dr("remove listener onLocationResult")
        (locationListener)?.onLocationResult(location)
        locationListener = null
    }

    private fun sendLocationProviderDisabled() {
        Log.dr("remove listener onLocationProviderDisabled")
        (locationListener)?.onLocationProviderDisabled()
        locationListener = null
    }

    private fun sendLocationNotPermitted() {
        Log.dr("remove listener onLocationNotPermitted")
        (locationListener)?.onLocationNotPermitted()
        locationListener = null
    }

    private fun sendLocationNotAvailable() {
        Log.dr("remove listener onLocationNotAvailable")
        (locationListener)?.onLocationNotAvailable()
        locationListener = null
    }

    private fun sendLocationTimeout() {
        Log.dr("remove listener onLocationTimeout")
        (locationListener)?.onLocationTimeout()
        locationListener = null
    }
    //endregion

    //region Permission
    private fun isLocationGranted(): Boolean {
        return locationPermission.isGranted(context)
    }

    /**
     * [onRequestPermissionsResult]
     * Результат запроса разрешения.
     */
    override fun onRequestPermissionsResult(activity: Activity) {

        Log.dr("permissions request result")

        // The grant state is read again from Permission rather than from a request result, so only
        // the current state decides.
        if (isLocationGranted()) {

            Log.dr("permissions granted")
            startLocationUpdatesWithSettingsCheck(activity)
        }
        else {
            Log.dr("permissions denied")
            sendLocationNotPermitted()
        }
    }
    //endregion

    //region Setting
    private fun isLocationUsable(data: Intent?): Boolean {

        // A null data intent yields no states and counts as disabled; either network or GPS being
        // usable is enough to continue.
        val response = data?.let { LocationSettingsStates.fromIntent(data) }
        return (response?.isNetworkLocationUsable == true) or (response?.isGpsUsable == true)
    }

    /**
     * [onRequestSettingsResult]
     * Результат запроса включения настроек местоположения.
     */
    override fun onRequestSettingsResult(activity: Activity, data: Intent?) {

        Log.dr("settings request result")

        if (isLocationUsable(data)) {
            Log.dr("location is usable")
            // Settings are now on, so the chain resumes at the cached-location step, the same step
            // a successful settings check leads to.
            getLastKnownLocation()
        }
        else {
            Log.dr("location is disabled")
            sendLocationProviderDisabled()
        }
    }
    //endregion

    //region Update
    override fun startLocationUpdatesWithPermissionCheck(activity: Activity) {

        Log.dr("check permissions...")

        if (isLocationGranted()) {
            Log.dr("permissions granted")
            startLocationUpdatesWithSettingsCheck(activity)
        }
        else {
            Log.dr("permissions request")
            // 1002 is the request code for the permission dialog; the chain continues only when
            // onRequestPermissionsResult is called.
            locationPermission.request(activity, 1002)
        }
    }

    override fun startLocationUpdatesWithSettingsCheck(activity: Activity) {

        Log.dr("check settings...")

        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener {

                Log.d("settings enabled")
                getLastKnownLocation()
            }
            .addOnFailureListener { cause ->

                Log.d("settings disabled: $cause")

                // Only a resolvable failure can be fixed by the user; its dialog, under request
                // code 1003, resumes through onRequestSettingsResult, while any other failure or
                // an error starting the dialog ends with not-available.
                if (cause is ResolvableApiException) {
                    /**
                     * Показываем диалог для включения настроек
                     */
                    try {
                        Log.d("start resolution")
                        cause.startResolutionForResult(activity, 1003)
                    } catch (ex: Exception) {
                        Log.ec(ex)
                        sendLocationNotAvailable()
                    }
                }
                else {
                    sendLocationNotAvailable()
                }
            }
    }
    //endregion

    //region Known
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {

        Log.dr("get last known Location")

        // When the fused client has no cached fix, currentLocation is used instead; either one
        // must still pass both the age and the accuracy checks.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->

                val restoredLocation = location ?: currentLocation
                Log.dr("lastLocation: $location")

                /**
                 * Проверяем достаточно ли локация будет предоставлена пользователю
                 */
                if (restoredLocation != null && !isLocationTooOld(restoredLocation) && isLocationEnoughAccuracy(restoredLocation)) {
                    // Kept so a later lookup can fall back to it if the fused client returns
                    // nothing.
                    currentLocation = restoredLocation
                    sendLocationResult(restoredLocation)
                }
                else {
                    /**
                     * Если локация слишком старая, то запускаем обновление и
                     * подписываемся на получение геолокации с достаточной точностью
                     */
                    currentLocation = null
                    // currentLocation was cleared just before, so a stale or coarse cached fix is
                    // never returned by the timeout; only fixes from these new updates can be.
                    startLocationUpdates()
                }
            }
            .addOnFailureListener { e ->

                Log.dr(e.toString())
                // A failure to read the cached fix ends the chain without trying live updates.
                sendLocationNotAvailable()
            }
    }
    //endregion

    //region Google Location
    /**
     * Подписка на получение локации, ожидания достаточной точности.
     * Если в течение [GeoLocationDetectConfig.locationDetectTimeMillis] не поступало данных
     * с достаточно точностью, то возвращаем <b>локацию с относительной
     * точностью местоположения</b>.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {

        Log.dr("start location updates")

        fusedLocationClient.requestLocationUpdates(
            /* request = */ locationRequest,
            /* callback = */ locationCallback,
            /* looper = */ Looper.getMainLooper()
        ).addOnFailureListener { e ->

            Log.dr(e.toString())
            // The listener is cleared first, and stopLocationUpdate then removes the pending
            // timeout so it does not report as well.
            sendLocationNotAvailable()
            stopLocationUpdate()
        }

        // Posted right after issuing the request, without waiting for it; e.g. with
        // locationDetectTimeMillis = 10000 and a 20 m limit, fixes of 35 m then 25 m leave the 25
        // m fix in currentLocation, and it is sent after 10 s.
        handler.postDelayed({

            /**
             * Тайм-аут истек, останавливаем обновление точки местоположения.
             * Если позиция была получена, возвращаем нестабильную локацию,
             * иначе сообщаем об отсутствии определения точки местоположения
             */
            Log.dr("stop location updates after timeout")
            stopLocationUpdate()

            // Sends the latest fix even though it failed the accuracy check; with no fix at all it
            // reports a timeout.
            currentLocation?.let(::sendLocationResult) ?: sendLocationTimeout()

        }, geoLocationConfig.locationDetectTimeMillis)

    }

    /**
     * Отключение подписки на получение локации.
     */
    override fun stopLocationUpdate() {

        Log.dr("stop location update")
        // A null token removes every pending message on this private handler, which only ever
        // carries the timeout; the listener is not cleared here and stays set for the next lookup.
        handler.removeCallbacksAndMessages(null)
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
    //endregion

}
