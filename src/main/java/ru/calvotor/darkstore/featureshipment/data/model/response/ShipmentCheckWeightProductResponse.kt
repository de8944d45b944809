/*
 * Collects the weight-check parts of one product into a single list.
 */
package ru.calvotor.darkstore.featureshipment.data.model.response

data class ShipmentCheckWeightProductResponse(
    val parts: List<ShipmentCheckWeightProductPartResponse>
)
