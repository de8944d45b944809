/*
 * Weight upsert body with a version plus dated parts holding gram weight lists.
 */
package ru.calvotor.darkstore.featureshipment.data.model.request

data class ShipmentProductWeightRequest (
    val version: Int,
    val parts: List<ShipmentProductWeightPartRequest>
)
