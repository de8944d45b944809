/*
 * Describes one product in a shipment, with its item count summed from its parts.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class ShipmentProduct
constructor(
    val productInfo: ProductInfo,
    val version: Int?,
    val sortIndex: Int,
    val parts: List<ShipmentProductPart>,
    val isForSale: Boolean?,
) {

    // Folds itemQuantity over all parts from 0, so parts of 3 and 5 give 8 and no parts give 0.
    val actualQuantity
        get() = parts.fold(0) { acc: Int, part: ShipmentProductPart ->
            acc + part.itemQuantity
        }
}
