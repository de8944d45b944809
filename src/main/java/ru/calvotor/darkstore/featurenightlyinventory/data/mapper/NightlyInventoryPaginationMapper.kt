/*
 * Copies the domain page size and page number into the pagination request model. No bounds are
 * checked here, so a zero or negative value passes through as it is.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.NightlyInventoryPaginationRequest
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryPagination

internal  object NightlyInventoryPaginationMapper: NightlyInventoryRequestMapper<NightlyInventoryPagination, NightlyInventoryPaginationRequest> {
    override fun fromDomainObject(model: NightlyInventoryPagination): NightlyInventoryPaginationRequest {
        return NightlyInventoryPaginationRequest(
            pageSize = model.pageSize,
            pageNumber = model.pageNumber
        )
    }
}
