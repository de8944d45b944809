/*
 * One page of not-inventoried products for an iteration, with page size and page and item totals.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryNotInventoriedProducts(
    val iterationId: String,
    val products: List<NotInventoriedItem>,
    val pageSize: Int,
    val totalPages: Int,
    val totalItems: Int
)
