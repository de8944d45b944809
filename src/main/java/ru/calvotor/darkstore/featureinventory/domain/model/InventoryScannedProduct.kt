/*
 * A scan result is either a single in-stock quantity or a list of stock batches.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

sealed class InventoryScannedProduct {
    data class Specific(val inStockQty: Int) :
        InventoryScannedProduct()

    data class StockParts(val parts: List<InventoryProductStockPart>) :
        InventoryScannedProduct()
}
