/*
 * One page of an iteration's product count results, with its page size, total pages and total
 * items.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class NightlyInventoryIterationDiscrepanciesResponse(
    val iterationId: String,
    val iterationNumber: Int,
    val counts: List<NightlyInventoryProductCountResultResponse>,
    val pageSize: Int,
    val totalPages: Int,
    val totalItems: Int
)
