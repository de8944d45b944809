/*
 * Carries a write-off product item with its actual quantity and an optional stock quantity.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

data class SpecificIngredientsQuantityPayload(
    val productItem: WriteOffProductItem,
    var actualQuantity: Int,
    val stocksQuantity: Int?
)
