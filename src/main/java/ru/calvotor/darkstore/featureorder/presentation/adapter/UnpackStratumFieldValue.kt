/*
 * Value for a stratum subheader: a name resource and two counts.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import androidx.annotation.StringRes

data class UnpackStratumFieldValue(
    @StringRes val name: Int,
    val quantityActual: Int,
    val quantityExpected: Int
)
