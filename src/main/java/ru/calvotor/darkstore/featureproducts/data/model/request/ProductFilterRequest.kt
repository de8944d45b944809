/*
 * Product barcode and PLU codes must be passed, though either may be null; other criteria default
 * to null.
 */
package ru.calvotor.darkstore.featureproducts.data.model.request

data class ProductFilterRequest(
    val productBarcode: String?,
    val packageBarcode: String? = null,
    val pluCodes: List<ProductPluCodeRequest>?,
    val productNamePhrase: String? = null,
    val relationFilter: ProductRelationsFilter?=null
)
