/*
 * Presents NightlyInventoryNotInventoriedProductsMapper as a
 * (NightlyInventoryNotInventoriedProductsResponse) -> NightlyInventoryNotInventoriedProducts
 * function, converting a not-inventoried-products response into its domain model whenever the
 * function value is invoked.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryNotInventoriedProductsMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryNotInventoriedProductsResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryNotInventoriedProducts

internal class GetNightlyInventoryNotInventoriedProductsFunction(private val receiver: Any) :
    (NightlyInventoryNotInventoriedProductsResponse) -> NightlyInventoryNotInventoriedProducts {
    override fun invoke(
        value: NightlyInventoryNotInventoriedProductsResponse
    ): NightlyInventoryNotInventoriedProducts {
        // The receiver is untyped and cast on every call, so a receiver of the wrong type is
        // detected only here, where ClassCastException is thrown, not when the object is
        // constructed.
        return (receiver as NightlyInventoryNotInventoriedProductsMapper).toDomainObject(value)
    }
}
