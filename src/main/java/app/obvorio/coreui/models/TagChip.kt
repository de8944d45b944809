/*
 * Describes a chip with optional text and drawable, a background theme attribute, and a text color
 * attribute defaulting to chipTextColor.
 */
package app.obvorio.coreui.models

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import app.obvorio.coreui.R

data class TagChip(
    val text: String?,
    @DrawableRes val image: Int?,
    @AttrRes val chipBackground: Int,
    @AttrRes val chipTextColor: Int = R.attr.chipTextColor
)
