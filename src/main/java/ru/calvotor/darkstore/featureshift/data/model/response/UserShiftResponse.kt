/*
 * Holds one shift parsed from the shift API, which ShiftDtoAdapter turns into a UserShift;
 * warehouseSettings may be null.
 */
package ru.calvotor.darkstore.featureshift.data.model.response

import ru.calvotor.darkstore.featuresettings.data.model.DarkstoreSettingsResponse

data class UserShiftResponse(
    val shiftId: String,
    val startedAt: String,
    val warehouseId: String,
    val role: String,
    val hub: Boolean,
    val permissions: List<String>,
    val warehouseSettings: DarkstoreSettingsResponse?,
)
