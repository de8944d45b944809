/*
 * Gives one iteration's not-inventoried items with the page size and the page and item totals.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class NightlyInventoryNotInventoriedProductsResponse(
    val iterationId: String,
    val products: List<NotInventoriedItemResponse>,
    val pageSize: Int,
    val totalPages: Int,
    val totalItems: Int,
)
