/*
 * Wraps one or more Android runtime permission names for checking, requesting and rationale
 * queries against an Activity or Fragment host. The check and the rationale query look only at the
 * first name, while request asks for all of them under the given request code. The grant results
 * delivered back to the host can be read with arePermissionsGranted. Any host of another type
 * raises IllegalStateException through error.
 */
package ru.calvotor.darkstore.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

open class Permission {

    constructor(permission: String) {
        this.permissionNames = arrayOf(permission)
    }

    constructor(permissions: Array<String>) {
        this.permissionNames = permissions
    }

    private val permissionNames: Array<String>

    /**
     * Only the first name is checked; an empty array throws on index 0.
     */
    open fun isGranted(ctx: Context): Boolean =
        isPermissionGranted(ctx, permissionNames[0])

    fun request(host: Any, requestCode: Int) {
        requestPermission(host, permissionNames, requestCode)
    }

    fun shouldShowRationale(host: Any): Boolean =
        if (host is Activity) {
            ActivityCompat.shouldShowRequestPermissionRationale(host, permissionNames[0])
        } else {
            (host as? Fragment)?.let { fragment ->
                fragment.shouldShowRequestPermissionRationale(permissionNames[0])
            } ?: error("host neither Activity not Fragment")
        }

    companion object {

        /**
         * Overrides the check to report granted without asking the platform.
         */
        val PRE_M_PERMISSION =
            object : Permission("") {

                override fun isGranted(ctx: Context): Boolean = true
            }

        /**
         * Request codes to pass to request and to match in the host's permission-result callback.
         */
        const val REQUEST_SIGNATURE_PERMISSION = 1_000
        const val REQUEST_CALL_PERMISSION = 1_001
        const val REQUEST_LOCATION_PERMISSION = 1_002
        const val REQUEST_CAMERA_PERMISSION = 1_003

        private fun isPermissionGranted(ctx: Context, permissionName: String): Boolean {
            return ContextCompat.checkSelfPermission(ctx, permissionName) ==
                    PackageManager.PERMISSION_GRANTED
        }

        private fun requestPermission(
            host: Any,
            permissions: Array<String>,
            requestCode: Int
        ) {
            when (host) {
                is Activity -> {
                    ActivityCompat.requestPermissions(host, permissions, requestCode)
                }
                is Fragment -> {
                    // Requesting through the Fragment delivers the result to that fragment's
                    // onRequestPermissionsResult rather than the activity's.
                    host.requestPermissions(permissions, requestCode)
                }
                else -> error("host neither Activity not Fragment")
            }
        }

        /**
         * Returns true only when every result is granted. It returns false for an empty array,
         * which the platform delivers when a request is interrupted.
         */
        fun arePermissionsGranted(grantResults: IntArray): Boolean {
            if (grantResults.isEmpty()) {
                return false
            }
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }

            return true
        }
    }
}
