/*
 * Adapts NightlyInventoryIterationProductMapper to a function from
 * NightlyInventoryIterationProductResponse to NightlyInventoryIterationProduct, so the mapper can
 * be supplied wherever a mapping function value is required.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryIterationProductMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationProductResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationProduct

internal class GetNightlyInventoryIterationProductFunction(private val receiver: Any) :
    (NightlyInventoryIterationProductResponse) -> NightlyInventoryIterationProduct {
    override fun invoke(
        value: NightlyInventoryIterationProductResponse
    ): NightlyInventoryIterationProduct {
        // The cast from Any is repeated on each invocation; a receiver that is not this mapper
        // fails here with ClassCastException, not at construction.
        return (receiver as NightlyInventoryIterationProductMapper).toDomainObject(value)
    }
}
