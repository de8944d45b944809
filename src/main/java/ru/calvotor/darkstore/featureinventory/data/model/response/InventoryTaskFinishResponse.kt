/*
 * Result of finishing an inventory task: a nullable new task id plus three product counts.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

data class InventoryTaskFinishResponse(
    val newTaskId: String?,
    val changedStocksProductsCount: Int,
    val inventoriedProductsCount: Int,
    val notInventoriedProductsCount: Int
)
