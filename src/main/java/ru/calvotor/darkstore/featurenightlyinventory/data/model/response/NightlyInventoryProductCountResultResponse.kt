/*
 * Holds a product's id, details, quantity and planned quantity; the earlier iterations' quantities
 * may be null rather than just empty.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class NightlyInventoryProductCountResultResponse(
    val productId: String,
    val productDetails: NightlyInventoryProductMetadataResponse,
    val quantity: Int,
    val plannedQuantity: Int,
    val previousIterationsQuantities: List<NightlyInventoryIterationProductQuantityResponse>?,
)
