/*
 * Holds the string resource id for a checkbox's label text.
 */
package app.obvorio.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class DeliveryFinishCheckboxValue(
    @StringRes val checkboxText: Int,
)
