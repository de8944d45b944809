/*
 * Pairs one product's record with its accepted and missed quantities from a supply's history.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import java.math.BigDecimal

data class SupplyHistoryProductRecordResponse(
    val acceptedQuantity: BigDecimal,
    val missedQuantity: BigDecimal,
    val product: ProductRecordResponse
)
