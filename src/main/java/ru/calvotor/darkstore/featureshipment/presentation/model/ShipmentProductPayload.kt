/*
 * Holds optional product info and its shipment parts together as one payload; both are null when
 * absent.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPart

data class ShipmentProductPayload(
    val productInfo: ProductInfo? = null,
    val productParts: List<ShipmentProductPart>? = null
)
