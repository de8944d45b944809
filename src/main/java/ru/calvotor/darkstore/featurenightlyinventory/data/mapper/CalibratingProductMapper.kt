/*
 * Works the other way from the response mappers: it turns a domain CalibratingProduct into its
 * request model by copying the weighting product id and the weights in grams unchanged.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.CalibratingProductRequest
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.CalibratingProduct

/**
 * Because it is internal, only this module can use it.
 */
internal  object CalibratingProductMapper: NightlyInventoryRequestMapper<CalibratingProduct, CalibratingProductRequest> {
    override fun fromDomainObject(model: CalibratingProduct): CalibratingProductRequest {
        return CalibratingProductRequest(
            weightingProductId = model.weightingProductId,
            weightsInGrams = model.weightsInGrams
        )
    }
}
