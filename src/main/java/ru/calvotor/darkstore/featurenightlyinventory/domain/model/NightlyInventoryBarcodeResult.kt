/*
 * Models a barcode lookup as one of exactly two cases: a not-found singleton or a result carrying
 * the product, so a `when` over it can be exhaustive.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.INightlyInventoryProduct

sealed class NightlyInventoryBarcodeResult {
    object BarcodeNotFoundResult : NightlyInventoryBarcodeResult()

    data class ProductResult(val product: INightlyInventoryProduct) : NightlyInventoryBarcodeResult()
}
