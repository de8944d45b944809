/*
 * Lists vehicle choices for a shift, with an explicit value for no selection.
 */
package ru.calvotor.darkstore.featureshift.data.model.request

internal enum class UserShiftVehicle {
    CAR,
    OTHER,
    VEHICLE_NOT_SELECTED
}
