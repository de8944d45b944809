/*
 * Describes a product's stock for write-off: its dated parts, an active-inventory flag, and
 * optional sale, set-relation and non-part quantity fields.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffStocksProductResponse(
    val productId: String,
    val parts: List<WriteOffStocksProductPartResponse>,
    val hasActiveInventoryTaskByBlock: Boolean,
    val isForSale: Boolean?,
    val productSetRelation: ProductSetRelationResponse?,
    val nonPartQuantity: Int?
)
