/*
 * Parcelable product card with identity, barcodes, storage period, temperature mode and unit, plus
 * derived analytics parameters and a weight flag.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

@Parcelize
data class ProductRecordInfo(
    val productId: String,
    val name: String?,
    val photo: String?,
    val storagePeriod: Int,
    val barcodes: List<String>,
    val temperatureMode: TemperatureMode,
    val unitCode: QuantityUnit,
) : Parcelable {
    /**
     * Rebuilt on every read; the name entry may be null.
     */
    val analyticParams: Map<String, String?>
        get() = mapOf("product_id" to productId, "product_name" to name)

    val isWeight get() = unitCode == QuantityUnit.KILOGRAM
}
