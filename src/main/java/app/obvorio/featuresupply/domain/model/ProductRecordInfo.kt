/*
 * Product details for one received item, Parcelable so they can travel in Android bundles, with a
 * derived analytics map.
 */
package app.obvorio.featuresupply.domain.model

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
     * Rebuilt on every read; the product_name value is null when name is null.
     */
    val analyticParams
        get() = mapOf("product_id" to productId, "product_name" to name)
}
