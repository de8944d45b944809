package ru.calvotor.darkstore.featurewriteoff.domain.model

/**
 * @property productId внутренний id продукта
 * @property parts части продукта
 * @property productSetRelation признак комплекта в товаре
 */
data class WriteOffStocksProduct(
    val productId: String,
    val parts: List<WriteOffStocksProductPart>,
    val hasTaskByBlock: Boolean,
    val isForSale: Boolean?,
    val productSetRelation: ProductSetRelation?,
    val nonPartQuantity: Int?,
)
