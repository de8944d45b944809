/*
 * Combines a product's info and its parts list into one InventoryProductAndTaskPayload, shaped as
 * a two-argument function so it can be passed wherever such a function is expected.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPart
import ru.calvotor.darkstore.featureinventory.presentation.model.InventoryProductAndTaskPayload
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

private object CombineProductInfoAndParts :
    Function2<ProductInfo, ArrayList<InventoryProductPart>, InventoryProductAndTaskPayload> {

    override fun invoke(
        productInfo: ProductInfo,
        parts: ArrayList<InventoryProductPart>
    ): InventoryProductAndTaskPayload {
        return InventoryProductAndTaskPayload(
            productInfo = productInfo,
            productParts = parts
        )
    }
}
