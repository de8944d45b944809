/*
 * @Parcelize makes this Parcelable, so it can be put in a Bundle; only productId is required, and
 * the other fields default to null.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Date

@Parcelize
data class ShipmentProductManualWeightPayload(
    val productId: String,
    val productionDate: Date? = null,
    val bestBeforeDate: Date? = null,
    val maxAllowedWeightKg: BigDecimal? = null
) : Parcelable
