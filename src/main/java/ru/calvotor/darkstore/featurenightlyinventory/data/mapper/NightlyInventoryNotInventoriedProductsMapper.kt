/*
 * Turns one page of an iteration's not-inventoried products into the domain object. It maps each
 * product with NotInventoriedItemMapper and copies the iteration id along with the paging totals.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryNotInventoriedProductsResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryNotInventoriedProducts

object NightlyInventoryNotInventoriedProductsMapper :
    NightlyInventoryResponseMapper<NightlyInventoryNotInventoriedProductsResponse, NightlyInventoryNotInventoriedProducts> {
    override fun toDomainObject(response: NightlyInventoryNotInventoriedProductsResponse): NightlyInventoryNotInventoriedProducts {

        // pageSize, totalPages and totalItems pass through unchanged, so callers page through the
        // list using the same numbers the response carried.
        return NightlyInventoryNotInventoriedProducts(
            iterationId = response.iterationId,
            products = response.products.map(NotInventoriedItemMapper::toDomainObject),
            pageSize = response.pageSize,
            totalPages = response.totalPages,
            totalItems = response.totalItems
        )
    }
}
