/*
 * Holds one page of count results for an iteration, along with the page size, the total number of
 * pages and the total number of items.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryIterationDiscrepancies(
    val iterationId: String,
    val iterationNumber: Int,
    val counts: List<NightlyInventoryProductCountResult>,
    val pageSize: Int,
    val totalPages: Int,
    val totalItems: Int,
)
