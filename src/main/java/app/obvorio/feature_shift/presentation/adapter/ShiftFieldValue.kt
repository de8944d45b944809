/*
 * Shift row payload: label string resource, theme colour attribute, and a disabled flag.
 */
package app.obvorio.feature_shift.presentation.adapter

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

data class ShiftFieldValue(
    @param:StringRes val textRes: Int,
    @param:AttrRes val colorAttrRes: Int,
    val isDisable: Boolean
)
