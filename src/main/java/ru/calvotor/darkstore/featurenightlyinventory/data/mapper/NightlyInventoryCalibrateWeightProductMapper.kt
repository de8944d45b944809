/*
 * Maps the calibrate-weight response into its domain form at the top of a three-level chain: each
 * product goes through CalibratedProductMapper, which in turn maps each of its calibers through
 * CaliberMapper.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryCalibrateWeightProductResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryCalibrateWeightProduct

object NightlyInventoryCalibrateWeightProductMapper: NightlyInventoryResponseMapper<NightlyInventoryCalibrateWeightProductResponse, NightlyInventoryCalibrateWeightProduct> {
    override fun toDomainObject(response: NightlyInventoryCalibrateWeightProductResponse): NightlyInventoryCalibrateWeightProduct {
        // Products keep the count and order of the response, so an empty list gives an empty
        // domain list.
        return NightlyInventoryCalibrateWeightProduct(
            products = response.products.map { CalibratedProductMapper.toDomainObject(it) }
        )
    }
}
