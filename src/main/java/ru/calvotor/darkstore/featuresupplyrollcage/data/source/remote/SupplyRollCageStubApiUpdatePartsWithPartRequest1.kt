/*
 * Predicate matching a goods part to the request by dates alone: both best-before and production
 * dates must be equal, with == treating two nulls as equal.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote

import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.ProductPartRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.GoodsPartResponse

internal class SupplyRollCageStubApiUpdatePartsWithPartRequest1(private val request: ProductPartRequest) :
    Function1<GoodsPartResponse, Boolean> {
    override fun invoke(it: GoodsPartResponse): Boolean =
        it.bestBeforeDate == request.bestBeforeDate && it.productionDate == request.productionDate
}
