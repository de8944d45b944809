/*
 * Single-method callback invoked by UserShiftListener when the user's shift changes.
 */
package app.obvorio.common.interfaces.shift

interface UserShiftCallback {
    fun onShiftUpdated()
}
