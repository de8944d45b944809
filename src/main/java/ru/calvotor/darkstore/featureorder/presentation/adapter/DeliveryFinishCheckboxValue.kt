/*
 * Holds a checkbox's text as an Android string resource id, which @StringRes lets lint check.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class DeliveryFinishCheckboxValue(@StringRes val checkboxText: Int)
