/*
 * Payload for one RoleListAdapter row: label resource and selected state.
 */
package app.obvorio.feature_shift.presentation.adapter

import androidx.annotation.StringRes

data class RoleFiledValue(
    @StringRes val textRes: Int,
    val isSelected: Boolean,
)
