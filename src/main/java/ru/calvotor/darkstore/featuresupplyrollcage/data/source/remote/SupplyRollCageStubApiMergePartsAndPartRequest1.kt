/*
 * Predicate true for a goods part only when its best-before date and production date both equal
 * the request's; a difference in either date gives false.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote

import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.ProductPartRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.GoodsPartResponse

internal class SupplyRollCageStubApiMergePartsAndPartRequest1(private val request: ProductPartRequest) :
    Function1<GoodsPartResponse, Boolean> {
    override fun invoke(it: GoodsPartResponse): Boolean =
        it.bestBeforeDate == request.bestBeforeDate && it.productionDate == request.productionDate
}
