/*
 * Stock parts of one product, plus a for-sale flag that may be null.
 */
package ru.calvotor.darkstore.featureshipment.data.model.response

data class ShipmentProductStocksResponse(
    val parts: List<ShipmentProductStocksPartResponse>,
    val isForSale: Boolean?
)
