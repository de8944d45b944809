/*
 * Chip with optional text and image, coloured through theme attributes; the text colour defaults
 * to this module's chipTextColor.
 */
package ru.calvotor.darkstore.coreui.models

import androidx.annotation.AttrRes
import androidx.compose.runtime.Stable
import ru.calvotor.darkstore.core_ui.R

@Stable
data class TagChip(
    val text: String?,
    val image: Int?,
    @AttrRes val chipBackground: Int,
    @AttrRes val chipTextColor: Int = R.attr.chipTextColor
)
