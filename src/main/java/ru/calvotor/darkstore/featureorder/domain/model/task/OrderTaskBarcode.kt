/*
 * Holds one scanned barcode string together with mutable fields for its identification category,
 * the item identifiers and the weighting identifiers tied to it.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

data class OrderTaskBarcode(
    val barcode: String,
    var identification: Identification,
    var itemIdentifiers: List<String>,
    var weightingIdentifiers: List<OrderTaskWeightingIdentifiers>,
) {
    enum class Identification {
        BARCODE_IDENTIFY_PRODUCTS, BARCODE_WAREHOUSE_BOXES, BARCODE_HUB_BOXES, BARCODE_PACKAGES,
        BARCODE_IDENTIFY_MARKED, BARCODE_KNAPSACK, BARCODE_WEIGHT_PRODUCTS, BARCODE_UNKNOWN
    }
}
