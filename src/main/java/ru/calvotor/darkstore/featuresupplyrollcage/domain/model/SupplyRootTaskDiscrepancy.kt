/*
 * Bundles per-product discrepancies of a root supply with its confirmed and total task counts.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

data class SupplyRootTaskDiscrepancy(
    val productsDiscrepancy: List<SupplyRootTaskProductDiscrepancy>,
    val confirmedTasksCount: Int,
    val totalTasksCount: Int
)
