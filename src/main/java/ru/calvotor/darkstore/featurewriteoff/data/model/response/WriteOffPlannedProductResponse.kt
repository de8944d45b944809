/*
 * Groups a product's planned batches with a flag for an active inventory task by block.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffPlannedProductResponse(
    val productId: String,
    val parts: List<WriteOffPlannedProductPartResponse>,
    val hasActiveInventoryTaskByBlock: Boolean,
)
