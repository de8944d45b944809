/*
 * Planned product line: a product id with the quantity planned for it.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class SupplyDefectPlannedProductResponse(
    val productId: String,
    val plannedQuantity: Int
)
