/*
 * Exposes NightlyInventoryCalibrateWeightProductMapper as a function value that converts a
 * NightlyInventoryCalibrateWeightProductResponse into the domain
 * NightlyInventoryCalibrateWeightProduct, so callers needing a lambda can use the mapper directly.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryCalibrateWeightProductMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryCalibrateWeightProductResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryCalibrateWeightProduct

internal class CalibrateWeightProductFunction(private val receiver: Any) :
    (NightlyInventoryCalibrateWeightProductResponse) -> NightlyInventoryCalibrateWeightProduct {
    override fun invoke(
        value: NightlyInventoryCalibrateWeightProductResponse
    ): NightlyInventoryCalibrateWeightProduct {
        // The receiver is kept untyped and cast on each call, so constructing this with anything
        // but that mapper only fails here, with ClassCastException, once invoke runs.
        return (receiver as NightlyInventoryCalibrateWeightProductMapper).toDomainObject(value)
    }
}
