/*
 * Turns one page of an iteration's discrepancies response into the domain object. The iteration id
 * and number are copied, and each count is converted with
 * NightlyInventoryProductCountResultMapper.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationDiscrepanciesResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationDiscrepancies

object NightlyInventoryIterationDiscrepanciesMapper :
    NightlyInventoryResponseMapper<NightlyInventoryIterationDiscrepanciesResponse, NightlyInventoryIterationDiscrepancies> {
    override fun toDomainObject(response: NightlyInventoryIterationDiscrepanciesResponse): NightlyInventoryIterationDiscrepancies {
        // The paging fields pageSize, totalPages and totalItems pass through unchanged, so the
        // domain page describes the same slice as the response.
        return NightlyInventoryIterationDiscrepancies(
            iterationId = response.iterationId,
            iterationNumber = response.iterationNumber,
            counts = response.counts.map(NightlyInventoryProductCountResultMapper::toDomainObject),
            pageSize = response.pageSize,
            totalPages = response.totalPages,
            totalItems = response.totalItems
        )
    }
}
