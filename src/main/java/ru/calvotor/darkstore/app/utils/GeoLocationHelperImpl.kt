/*
 * Reports a single current location to a callback as LocationDetails, holding either coordinates
 * with their accuracy or an error code. Permission and then provider state are checked
 * synchronously, each ending with its own error before any request is made; only then is a
 * high-accuracy fix requested from the fused client. Every path invokes the callback once, stamped
 * with the time of reporting rather than the fix's own time.
 */
package ru.calvotor.darkstore.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import java.util.Date
import ru.calvotor.darkstore.common.domain.location.Coordinates
import ru.calvotor.darkstore.common.domain.location.CoordinatesFetchDetails
import ru.calvotor.darkstore.common.domain.location.CoordinatesFetchError
import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.interfaces.location.LocationHelper
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission

class GeoLocationHelperImpl(
    private val context: Context,
    private val client: FusedLocationProviderClient,
    private val permission: Permission,
    private val locationManager: LocationManager,
) : LocationHelper {

    /**
     * The permission check at the top backs the suppressed lint warning: getCurrentLocation is
     * reached only when permission.isGranted returns true.
     */
    @SuppressLint("MissingPermission")
    override fun getAvailableLocation(block: (LocationDetails) -> Unit) {

        if (permission.isGranted(context).not()) {
            block(
                LocationDetails(
                    coordinatesFetchError = CoordinatesFetchError.POSITIONING_NOT_PERMITTED,
                    location = null,
                    createdAt = Date(DateUtils.currentTimeMillis())
                )
            )
            return
        }

        // Either provider being on is enough, e.g. GPS off with network on still goes on to the
        // request; only both off gives LOCATION_PROVIDER_DISABLED.
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (!gpsEnabled && !networkEnabled) {
            block(
                LocationDetails(
                    coordinatesFetchError = CoordinatesFetchError.LOCATION_PROVIDER_DISABLED,
                    location = null,
                    createdAt = Date(DateUtils.currentTimeMillis())
                )
            )
            return
        }

        // The token never reports cancellation and does not keep the listener it is given, so this
        // request cannot be cancelled from here and runs until the client completes it.
        client.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            object : CancellationToken() {
                override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
                    return CancellationTokenSource().token
                }

                override fun isCancellationRequested() = false
            },
        )
            .addOnSuccessListener { location ->
                if (location != null) {
                    // Only accuracy, latitude and longitude are copied from the fix; its own
                    // timestamp is not kept.
                    block(
                        LocationDetails(
                            coordinatesFetchError = null,
                            location = CoordinatesFetchDetails(
                                accuracy = location.accuracy,
                                coordinates = Coordinates(
                                    latitude = location.latitude,
                                    longitude = location.longitude
                                )
                            ),
                            createdAt = Date(DateUtils.currentTimeMillis())
                        )
                    )
                } else {
                    // A successful task can still carry no location, which is reported as
                    // POSITIONING_NOT_AVAILABLE rather than as UNKNOWN.
                    block(
                        LocationDetails(
                            coordinatesFetchError = CoordinatesFetchError.POSITIONING_NOT_AVAILABLE,
                            location = null,
                            createdAt = Date(DateUtils.currentTimeMillis())
                        )
                    )
                }
            }
            .addOnFailureListener { exception ->
                Log.e(exception)
                // Any task failure maps to UNKNOWN; the exception itself is only logged.
                block(
                    LocationDetails(
                        coordinatesFetchError = CoordinatesFetchError.UNKNOWN,
                        location = null,
                        createdAt = Date(DateUtils.currentTimeMillis())
                    )
                )
            }
    }
}
