/*
 * Body sent by openShift; @Keep stops code shrinking from removing or renaming these fields.
 */
package ru.calvotor.darkstore.featureshift.data.model.request

import androidx.annotation.Keep

@Keep
data class UserShiftRequest(
    val warehouseId: String,
    val vehicle: String,
    val role: String
)
