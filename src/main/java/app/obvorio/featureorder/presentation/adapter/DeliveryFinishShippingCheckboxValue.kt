/*
 * Holds the string resource id used as the shipping checkbox row's label text.
 */
package app.obvorio.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class DeliveryFinishShippingCheckboxValue(
    @StringRes val checkboxText: Int,
)
