/*
 * Holds a product id with its planned quantity and a nullable counted quantity.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryIterationProduct(
    val productId: String,
    val plannedQuantity: Int,
    val countedQuantity: Int?,
)
