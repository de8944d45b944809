/*
 * Holds what a scanned barcode was resolved to: how it was identified, plus the matching products,
 * box codes, packages, oversize items and containers. Only identification and products are var, so
 * only they can be reassigned after construction.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.model

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackageContainer

data class SupplyTaskBarcode(
    val barcode: String,
    var identification: Identification,
    var products: List<ProductRecordInfo>,
    val boxes: List<String>,
    val packages: List<SupplyPackage>,
    val oversize: List<SupplyOversize>,
    val containers: List<SupplyPackageContainer>
) {
    /**
     * Each constant's ordinal follows declaration order, so inserting one shifts the ordinals of
     * all later constants.
     */
    enum class Identification {
        BARCODE_UNKNOWN,
        BARCODE_IDENTIFY_ITEMS,
        BARCODE_IDENTIFY_WEIGHT_ITEMS,
        BARCODE_NOT_FOUND,
        BARCODE_WAREHOUSE_BOXES,
        BARCODE_HUB_BOXES,
        BARCODE_HUB_OVERSIZE,
        BARCODE_PACKAGE,
        BARCODE_PACKAGE_UNKNOWN,
        BARCODE_PACKAGE_CONTAINER
    }
}
