/*
 * Wraps Android permission names and checks them, requests them, or asks whether to show a
 * rationale, on behalf of an Activity or Fragment host. isGranted and shouldShowRationale use only
 * the first name, while request sends the whole array, so the order of the array matters. A host
 * of any other type raises IllegalStateException. The system reports results through the host's
 * permission callback, where arePermissionsGranted reads the grant codes.
 */
package app.obvorio.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

open class Permission {

    /**
     * Set by either constructor, and a single name becomes a one-element array. Element 0 is read
     * by isGranted and shouldShowRationale, so the array must not be empty.
     */
    private val permissionNames: Array<String>

    constructor(permission: String) {
        permissionNames = arrayOf(permission)
    }

    open fun isGranted(ctx: Context) = isPermissionGranted(ctx, permissionNames[0])

    /**
     * Dispatches through the private extension below, which picks the Activity or Fragment API.
     */
    fun request(host: Any, requestCode: Int) {
        host.requestPermission(permissionNames, requestCode)
    }

    /**
     * Activities go through ActivityCompat and Fragments through their own method; the null from
     * the else branch becomes the exception on the return line.
     */
    fun shouldShowRationale(host: Any): Boolean {
        val shouldShowRationale: Boolean? =
                when (host) {
                    is Activity -> ActivityCompat.shouldShowRequestPermissionRationale(host,
                            permissionNames[0])
                    is Fragment -> host.shouldShowRequestPermissionRationale(permissionNames[0])
                    else -> null
                }
        return shouldShowRationale ?: throw IllegalStateException("host neither Activity not Fragment")
    }

    constructor(permissions: Array<String>) {
        permissionNames = permissions
    }

    companion object {

        /**
         * Overrides only isGranted, which returns true without asking the system; request and
         * shouldShowRationale keep the base behaviour with its single empty name.
         */
        val PRE_M_PERMISSION = object : Permission("") {
            override fun isGranted(ctx: Context) = true
        }

        // Request codes, used for identifying what type of permission was requested
        const val REQUEST_CALL_PERMISSION = 1001
        const val REQUEST_SIGNATURE_PERMISSION = 1000
        const val REQUEST_LOCATION_PERMISSION = 1002

        /**
         * Anything other than PERMISSION_GRANTED counts as not granted.
         */
        private fun isPermissionGranted(ctx: Context, permissionName: String): Boolean {
            return ContextCompat.checkSelfPermission(ctx, permissionName) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * An extension on Any lets request accept any host; the Fragment branch calls the
         * Fragment's own request method.
         */
        private fun Any.requestPermission(permissions: Array<String>, requestCode: Int) {
            when (this) {
                is Activity -> ActivityCompat.requestPermissions(this, permissions, requestCode)
                is Fragment -> requestPermissions(permissions, requestCode)
                else -> throw IllegalStateException("host neither Activity not Fragment")
            }
        }

        /**
         * Util method to check if permissions are granted for requested codes. Should be when receiving Permission results.
         *
         * @param grantResults from the onRequestPermissionsResults(int, String[], int[])
         * @return true if all grantResults == PackageManager.PERMISSION_GRANTED
         */
        fun arePermissionsGranted(grantResults: IntArray): Boolean {
            // An empty array (an interrupted request) gives false.
            if (grantResults.isEmpty()) {
                return false
            }
            // One code that is not granted makes the whole result false, so [GRANTED, DENIED]
            // gives false.
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }
    }
}
