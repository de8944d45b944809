/*
 * Joins a product's info and its list of shipment parts into one payload. It is a two-argument
 * function object, so it can be passed wherever a combining function is expected.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPart
import ru.calvotor.darkstore.featureshipment.presentation.model.ShipmentProductPayload

internal object CombinePartsAndInfoFunction : Function2<ProductInfo, List<ShipmentProductPart>, ShipmentProductPayload> {
    override fun invoke(p1: ProductInfo, p2: List<ShipmentProductPart>) = ShipmentProductPayload(p1, p2)
}
