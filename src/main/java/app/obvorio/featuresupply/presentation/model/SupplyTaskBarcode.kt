/*
 * Pairs a scanned barcode string with an Identification kind and lists of products, boxes,
 * packages and oversize entries; identification and products are mutable, so a value can be
 * reclassified or have its product list changed after it is built.
 */
package app.obvorio.featuresupply.presentation.model

import app.obvorio.featuresupply.domain.model.ProductRecordInfo
import app.obvorio.featuresupply.domain.model.SupplyOversize
import app.obvorio.featuresupply.domain.model.SupplyPackage

data class SupplyTaskBarcode(
    val barcode: String,
    var identification: Identification,
    var products: ArrayList<ProductRecordInfo>,
    val boxes: List<String>,
    val packages: List<SupplyPackage>,
    val oversize: List<SupplyOversize>,
) {
    enum class Identification {
        BARCODE_UNKNOWN,

        BARCODE_IDENTIFY_ITEMS,
        BARCODE_IDENTIFY_WEIGHT_ITEMS,
        BARCODE_NOT_FOUND,

        BARCODE_WAREHOUSE_BOXES,
        BARCODE_HUB_BOXES,

        BARCODE_EAPTEKA_PACKAGES,
        BARCODE_HUB_OVERSIZE,

        BARCODE_PACKAGE,
        BARCODE_PACKAGE_UNKNOWN
    }
}
