/*
 * Parcelable product record, with a few values derived from its own fields: whether the product is
 * sold by weight, whether any package has barcodes, whether it has a parent, and a display name.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductInfo(
    val productId: String,
    val name: String,
    val photo: String?,
    val temperatureMode: TemperatureMode,
    val unitCode: ProductUnitCode,
    val isMarked: Boolean,
    val isPartner: Boolean,
    val nomenclatureCategory: NomenclatureCategory,
    val expirationPeriodDays: Int,
    val measurements: ProductMeasurements,
    val barcodes: List<String>,
    val pluCodes: List<ProductItemPluCode>,
    val ageCategory: AgeCategory,
    val packages: List<ProductPackage>,
    val parentId: String?,
    val isResponsibleStorage: Boolean,
    val shelveLocation: String?,
) : Parcelable {
    /**
     * Computed on each read rather than stored; only the KILOGRAM unit code counts as weighed.
     */
    val isWeight: Boolean
        get() = unitCode == ProductUnitCode.KILOGRAM

    /**
     * False when packages is empty or every package's barcode list is empty.
     */
    fun hasPackagesBarcode(): Boolean = packages.any { it.barcodes.isNotEmpty() }

    fun hasParent(): Boolean = parentId != null

    // Puts the shelf location on its own line before the name, unless the name already contains it.
    fun createFullName(): String {
        return buildString {
            // A null shelf location leaves just the name.
            shelveLocation?.let {
                if (!name.contains(it)) {
                    // Shelf A1 and name Milk give A1, a line break, then Milk.
                    appendLine(it)
                }
            }
            append(name)
        }
    }
}
