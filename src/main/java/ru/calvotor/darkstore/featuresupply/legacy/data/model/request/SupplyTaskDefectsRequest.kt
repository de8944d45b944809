/*
 * Reports one product's defective quantity under a defect id; BigDecimal allows fractional
 * amounts.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

import java.math.BigDecimal

data class SupplyTaskDefectsRequest(
    val productId: String,
    val withDefectedQuantity: BigDecimal,
    val defectId: String,
)
