/*
 * Holds the result of a barcode lookup: a product, a product with its matched package, or a
 * not-found marker; a when over the sealed class covers every case.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage

sealed class BarcodeProductResult {

    data class ProductResult(val product: SupplyRollCageProduct) : BarcodeProductResult()

    data class ProductPackageResult(val product: SupplyRollCageProduct, val productPackage: ProductPackage) : BarcodeProductResult()

    // Штрих код не найден.
    object BarcodeNotFoundResult : BarcodeProductResult()
}
