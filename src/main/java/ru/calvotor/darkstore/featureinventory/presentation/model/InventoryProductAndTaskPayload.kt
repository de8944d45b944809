/*
 * Carries optional product info and an optional mutable list of its inventory parts; both default
 * to null.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

import java.util.ArrayList
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPart
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class InventoryProductAndTaskPayload(
    val productInfo: ProductInfo? = null,
    val productParts: ArrayList<InventoryProductPart>? = null
)
