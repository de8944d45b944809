/*
 * Predicate true for any product record whose productId equals the captured updated product's,
 * compared with Kotlin == so two null ids also match.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote

import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.ProductRecordResponse

internal class SupplyRollCageStubApiAcceptRollCageProductUpdatedProductList1(
    private val updatedProduct: ProductRecordResponse
) :
    Function1<ProductRecordResponse, Boolean> {
    override fun invoke(it: ProductRecordResponse): Boolean =
        it.productId == updatedProduct.productId
}
