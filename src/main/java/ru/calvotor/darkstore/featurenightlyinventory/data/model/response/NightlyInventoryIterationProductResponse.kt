/*
 * Carries a product id with its planned and counted quantities.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class NightlyInventoryIterationProductResponse(
    val productId: String,
    val plannedQuantity: Int,
    val countedQuantity: Int,
)
