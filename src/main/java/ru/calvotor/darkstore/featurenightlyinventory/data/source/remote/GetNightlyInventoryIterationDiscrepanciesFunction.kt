/*
 * Wraps NightlyInventoryIterationDiscrepanciesMapper as a function from
 * NightlyInventoryIterationDiscrepanciesResponse to NightlyInventoryIterationDiscrepancies, so a
 * discrepancies response can be mapped into its domain model wherever a function value is
 * expected.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryIterationDiscrepanciesMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationDiscrepanciesResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationDiscrepancies

internal class GetNightlyInventoryIterationDiscrepanciesFunction(private val receiver: Any) :
    (NightlyInventoryIterationDiscrepanciesResponse) -> NightlyInventoryIterationDiscrepancies {
    override fun invoke(
        value: NightlyInventoryIterationDiscrepanciesResponse
    ): NightlyInventoryIterationDiscrepancies {
        // Because the receiver is typed Any, the cast to the mapper is repeated per call; any
        // other receiver makes this line throw ClassCastException instead of failing at
        // construction.
        return (receiver as NightlyInventoryIterationDiscrepanciesMapper).toDomainObject(value)
    }
}
