/*
 * Combines a nullable ProductInfo and a nullable list of product parts into one
 * InventoryProductAndTaskPayload. As a Function2 object, it can be passed wherever a two-argument
 * combiner is expected.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import java.util.ArrayList
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPart
import ru.calvotor.darkstore.featureinventory.presentation.model.InventoryProductAndTaskPayload
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

internal object CombineProductInfoAndPartsFunction: Function2<ProductInfo?, ArrayList<InventoryProductPart>?,
        InventoryProductAndTaskPayload> {
    /**
     * Both inputs go into the payload unchanged, so a null product or null parts list stays null.
     */
    override fun invoke(productInfo: ProductInfo?, parts: ArrayList<InventoryProductPart>?):
            InventoryProductAndTaskPayload = InventoryProductAndTaskPayload(
        productInfo = productInfo,
        productParts = parts
    )
}
