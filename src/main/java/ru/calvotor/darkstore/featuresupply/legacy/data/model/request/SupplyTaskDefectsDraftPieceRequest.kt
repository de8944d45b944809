/*
 * Product id with a defective count held as a whole Int, unlike the BigDecimal quantities used
 * elsewhere.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

data class SupplyTaskDefectsDraftPieceRequest(
    val productId: String,
    val withDefectedQuantity: Int
)
