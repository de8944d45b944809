/*
 * Exposes NightlyInventoryProductCountResultMapper as a
 * (NightlyInventoryProductCountResultResponse) -> NightlyInventoryProductCountResult function,
 * turning a count-result response into its domain object whenever invoked as a lambda.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryProductCountResultMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryProductCountResultResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductCountResult

internal class GetNightlyInventoryIterationProductDiscrepancyFunction(private val receiver: Any) :
    (NightlyInventoryProductCountResultResponse) -> NightlyInventoryProductCountResult {
    override fun invoke(
        value: NightlyInventoryProductCountResultResponse
    ): NightlyInventoryProductCountResult {
        // The Any receiver is cast on every call; only a NightlyInventoryProductCountResultMapper
        // passes, and any other type throws ClassCastException here rather than when the object is
        // created.
        return (receiver as NightlyInventoryProductCountResultMapper).toDomainObject(value)
    }
}
