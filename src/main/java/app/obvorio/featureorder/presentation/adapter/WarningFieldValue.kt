/*
 * Holds a warning field's string resource id and whether the warning has a comment.
 */
package app.obvorio.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class WarningFieldValue(
    @StringRes val textValue: Int,
    val hasComment: Boolean,
)
