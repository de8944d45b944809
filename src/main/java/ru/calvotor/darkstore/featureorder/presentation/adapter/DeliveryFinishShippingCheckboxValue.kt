/*
 * Carries the string resource id used as a checkbox label.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class DeliveryFinishShippingCheckboxValue(
    @StringRes val checkboxText: Int
)
