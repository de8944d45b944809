/*
 * Wraps the single quantity of an iteration product quantity response in the domain
 * IterationProductQuantity.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationProductQuantityResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.IterationProductQuantity

internal object NightlyInventoryIterationProductQuantityMapper
    : NightlyInventoryResponseMapper<NightlyInventoryIterationProductQuantityResponse, IterationProductQuantity> {

    override fun toDomainObject(response: NightlyInventoryIterationProductQuantityResponse): IterationProductQuantity {
        // The value passes through as it is, and its range is not checked.
        return IterationProductQuantity(quantity = response.quantity)
    }

}
