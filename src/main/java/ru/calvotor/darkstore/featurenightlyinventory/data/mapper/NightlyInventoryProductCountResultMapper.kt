/*
 * Converts a server product count result into its domain form, reusing the shared product details
 * mapper and reducing the earlier iteration entries to a plain list of quantities.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryProductCountResultResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductCountResult

internal object NightlyInventoryProductCountResultMapper :
    NightlyInventoryResponseMapper<NightlyInventoryProductCountResultResponse, NightlyInventoryProductCountResult> {

    override fun toDomainObject(response: NightlyInventoryProductCountResultResponse): NightlyInventoryProductCountResult =
        with(response) {
            NightlyInventoryProductCountResult(
                productId = productId,
                productDetails = NightlyInventoryProductDetailsMapper.toDomainObject(productDetails),
                quantity = quantity,
                plannedQuantity = plannedQuantity,
                previousIterationsQuantities = previousIterationsQuantities
                    ?.sortedBy { it.iterationNumber }
                    ?.map { it.quantity } ?: emptyList(),
            )
        }
}
