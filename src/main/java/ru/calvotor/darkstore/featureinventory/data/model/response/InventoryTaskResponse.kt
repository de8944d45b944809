/*
 * Describes one inventory task: its status, cancel and finish flags, its piece, weight, planned
 * and out-of-stock product lists, and optional piece and weight limits.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

/**
 * Status and the piece, weight and planned lists are var, so holders can replace them in place;
 * weightProducts is the only list typed as nullable.
 */
data class InventoryTaskResponse(
    val taskId: String,
    val type: String,
    val responsibleUserId: String?,
    val createdAt: String,
    var status: String,
    val cancellable: Boolean,
    val finishable: Boolean,
    var pieceProducts: List<InventoryPieceProductResponse>,
    var weightProducts: List<InventoryWeightProductResponse>?,
    var plannedProducts: List<InventoryPlannedProductItemResponse>,
    val outOfStockProducts: List<InventoryOutOfStockProductResponse>,
    val maxAllowedWeightInGrams: Int?,
    val maxAllowedPieceQuantity: Int?,
    val taskNamePostfix: String?
)
