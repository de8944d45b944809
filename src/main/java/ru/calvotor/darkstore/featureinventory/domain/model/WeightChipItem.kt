/*
 * Parcelable wrapper around one BigDecimal weight, which stays mutable as a var.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeightChipItem(
    var weight: BigDecimal
) : Parcelable
