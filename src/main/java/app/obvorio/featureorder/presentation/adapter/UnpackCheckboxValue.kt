/*
 * Carries the string resource id used as an unpacking checkbox row's label.
 */
package app.obvorio.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class UnpackCheckboxValue(
    @StringRes val checkboxText: Int,
)
