/*
 * Carries a product id with optional dates and a weight ceiling as a Parcelable, so it can travel
 * in Android bundles.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Date

@Parcelize
data class InventoryProductManualWeightPayload(
    val productId: String,
    val productionDate: Date? = null,
    val bestBeforeDate: Date? = null,
    val maxAllowedWeightKg: BigDecimal? = null,
) : Parcelable
