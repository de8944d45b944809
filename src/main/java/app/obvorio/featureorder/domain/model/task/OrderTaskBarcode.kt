/*
 * Pairs a barcode string with its identification kind and linked item and weighting identifiers;
 * every field except the barcode can be reassigned after creation.
 */
package app.obvorio.featureorder.domain.model.task

data class OrderTaskBarcode(
    val barcode: String,
    var identification: Identification,
    var itemIdentifiers: List<String>,
    var weightingIdentifiers: List<OrderTaskWeightingIdentifiers>,
) {
    enum class Identification {
        BARCODE_IDENTIFY_PRODUCTS,
        BARCODE_WAREHOUSE_BOXES,
        BARCODE_HUB_BOXES,
        BARCODE_EAPTEKA_PACKAGES,
        BARCODE_PACKAGES,
        BARCODE_IDENTIFY_MARKED,
        BARCODE_WEIGHT_PRODUCTS,
        BARCODE_UNKNOWN
    }
}
