/*
 * Transport option payload: label string resource and whether that option is selected.
 */
package app.obvorio.feature_shift.presentation.adapter

import androidx.annotation.StringRes

data class TransportFiledValue(
    @param:StringRes val textRes: Int,
    val isSelected: Boolean
)
