/*
 * Pairs a product's counted quantity with its planned quantity and the quantities from earlier
 * iterations.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryProductCountResult(
    val productId: String,
    val productDetails: NightlyInventoryProductDetails,
    val quantity: Int,
    val plannedQuantity: Int,
    val previousIterationsQuantities: List<Int>

)
