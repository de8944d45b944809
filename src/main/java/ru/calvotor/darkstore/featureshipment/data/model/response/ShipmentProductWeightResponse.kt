/*
 * Groups a weight product's id, version, sort index and weighed parts; the sale flag may be null.
 */
package ru.calvotor.darkstore.featureshipment.data.model.response

data class ShipmentProductWeightResponse(
    val productId: String,
    val version: Int,
    val sortIndex: Int,
    val parts: List<ShipmentProductWeightPartResponse>,
    val isForSale: Boolean?,
)
