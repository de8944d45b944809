/*
 * Row data for one product of an inventory task; discrepancyValue defaults to null.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

data class InventoryTaskProductListItem(
    val productId: String,
    val name: String,
    val photo: String?,
    val count: Int,
    val showNotForSaleWarn: Boolean,
    val discrepancyValue: Int? = null,
)
