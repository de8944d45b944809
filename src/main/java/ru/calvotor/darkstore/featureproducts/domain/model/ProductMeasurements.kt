/*
 * Parcelable product measurements holding only an optional weight, which may be null.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductMeasurements(
    val weight: ProductMeasurementsWeight?,
) : Parcelable
