/*
 * Body for the weight stock check, with dated weight parts and no version field.
 */
package ru.calvotor.darkstore.featureshipment.data.model.request

data class ShipmentProductWeightCheckRequest (
    val parts: List<ShipmentProductWeightPartRequest>
)
