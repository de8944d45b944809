/*
 * Pairs a string resource id for a label with its text value.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.holder.payload

import androidx.annotation.StringRes

data class ProductTotalReasonPayload(
    @StringRes val labelRes: Int,
    val value: String
)
