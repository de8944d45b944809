/*
 * Holds one parcelable order product and derives yes-or-no checks from its fields on each read;
 * nothing is cached, so the checks always match the constructor values.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.common.domain.location.order.MarkedOrder

@Parcelize
data class OrderProduct(
    val barcodes: List<String>,
    val parentBarcodes: List<String>,
    val marking: MarkedOrder,
    val name: String,
    val photo: String?,
    val productId: String,
    val temperatureMode: TemperatureMode,
    val nomenclatureCategory: ProductNomenclatureCategory,
    val measurements: ProductMeasurements,
    val ageCategory: AgeCategory
) : Parcelable {

    fun hasBarcodes(): Boolean = barcodes.isNotEmpty()

    fun hasParentBarcodes(): Boolean = parentBarcodes.isNotEmpty()

    val isFarmCategory: Boolean get() = nomenclatureCategory == ProductNomenclatureCategory.FARM

    val isHasAgeRestrictionCategory: Boolean get() = ageCategory == AgeCategory.OVER_18

    val isKitchenCategory: Boolean get() = nomenclatureCategory == ProductNomenclatureCategory.KITCHEN

    /**
     * Both MARKED and MARKED_ALLOW_SKIP count as marked; any other marking value gives false.
     */
    val isMarked: Boolean get() = marking == MarkedOrder.MARKED_ALLOW_SKIP || marking == MarkedOrder.MARKED

    /**
     * Weighed only when both minWeight and meanWeight are non-null; one alone gives false.
     */
    val isWeightingProduct: Boolean get() = (measurements.minWeight != null && measurements.meanWeight != null)

    /**
     * Builds a new two-entry map on each read, keyed product_id and product_name.
     */
    val analyticParams: Map<String, String>  get() = mapOf(
        "product_id" to productId,
        "product_name" to name
    )
}
