/*
 * Gives one product's ordered, accepted and defective quantities as BigDecimal, so fractional
 * amounts fit, plus a unit code.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.model.response

import java.math.BigDecimal

data class SupplyRootRollCageTaskProductDiscrepancyResponse(
	val productId: String,
	val orderedQuantity: BigDecimal,
	val acceptedQuantity: BigDecimal,
	val defectiveQuantity: BigDecimal,
	val unitCode: String,
)
