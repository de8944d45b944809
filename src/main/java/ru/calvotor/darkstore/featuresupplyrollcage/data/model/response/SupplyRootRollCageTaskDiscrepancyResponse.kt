/*
 * Holds per-product discrepancy entries plus two plain integer task counts, confirmed and total.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.model.response

data class SupplyRootRollCageTaskDiscrepancyResponse(
	val products: List<SupplyRootRollCageTaskProductDiscrepancyResponse>,
	val confirmedTasksCount: Int,
	val totalTasksCount: Int,
)
