/*
 * Builds a domain CalibratedProduct from its response by keeping the weighting product id and
 * converting each caliber through CaliberMapper.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.CalibratedProductResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.CalibratedProduct

object CalibratedProductMapper: NightlyInventoryResponseMapper<CalibratedProductResponse, CalibratedProduct> {
    override fun toDomainObject(response: CalibratedProductResponse): CalibratedProduct {
        // The calibers keep their count and order, so an empty list stays empty.
        return CalibratedProduct(
            weightingProductId = response.weightingProductId,
            calibers = response.calibers.map { CaliberMapper.toDomainObject(it) }
        )
    }
}
