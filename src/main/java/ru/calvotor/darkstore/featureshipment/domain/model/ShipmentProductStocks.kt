/*
 * Groups a product's stock batches with a for-sale flag that may be null.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

data class ShipmentProductStocks(
    val parts: List<ShipmentProductStocksData>,
    val isForSale: Boolean?
)
