/*
 * Single-method callback for being told the shift was updated.
 */
package ru.calvotor.darkstore.common.interfaces.shift

interface UserShiftCallback {
    fun onShiftUpdated()
}
