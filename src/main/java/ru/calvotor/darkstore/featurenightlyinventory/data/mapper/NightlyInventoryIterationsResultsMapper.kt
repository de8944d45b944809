/*
 * Builds the domain results of one iteration from its response by copying the iteration id and
 * number and converting each product with NightlyInventoryProductMapper.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationsResultsResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationsResults

internal object NightlyInventoryIterationsResultsMapper
    : NightlyInventoryResponseMapper<NightlyInventoryIterationsResultsResponse, NightlyInventoryIterationsResults> {
    // With an expression body, the constructor call is the return value.
    override fun toDomainObject(
        response: NightlyInventoryIterationsResultsResponse
    ) = NightlyInventoryIterationsResults(
            iterationId = response.iterationId,
            iterationNum = response.iterationNum,
            products = response.products.map {
                // This runs once for each product and keeps the order of the response.
                NightlyInventoryProductMapper.toDomainObject(it)
            }
        )
}
