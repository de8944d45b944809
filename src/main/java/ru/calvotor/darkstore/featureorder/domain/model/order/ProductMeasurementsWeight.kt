/*
 * Parcelable weight amount paired with its unit. ProductMeasurements converts it to grams or
 * kilograms.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
data class ProductMeasurementsWeight(
    val value: BigDecimal,
    val unit: ProductMeasurementsUnit
) : Parcelable
