/*
 * Holds a button's quantity, enabled flag and an optional string resource for error text.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

import androidx.annotation.StringRes

data class ButtonProductRecordPayload(
    val quantity: Int,
    val enabled: Boolean,
    @StringRes val textErrorRes: Int? = null
)
