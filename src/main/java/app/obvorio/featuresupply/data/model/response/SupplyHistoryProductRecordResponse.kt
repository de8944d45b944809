/*
 * Pairs a product record with its accepted and missed quantities, held as BigDecimal values.
 */
package app.obvorio.featuresupply.data.model.response

import java.math.BigDecimal

data class SupplyHistoryProductRecordResponse(
    val acceptedQuantity: BigDecimal,
    val missedQuantity: BigDecimal,
    val product: ProductRecordResponse
)
