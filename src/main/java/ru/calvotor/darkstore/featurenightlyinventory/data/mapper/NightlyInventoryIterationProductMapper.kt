/*
 * Copies a product's id, together with its planned and counted quantities, from the iteration
 * product response into the domain model, one field to one field.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationProductResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationProduct

internal object NightlyInventoryIterationProductMapper
    : NightlyInventoryResponseMapper<NightlyInventoryIterationProductResponse, NightlyInventoryIterationProduct>
{
    override fun toDomainObject(response: NightlyInventoryIterationProductResponse): NightlyInventoryIterationProduct {
        // No difference between planned and counted is worked out here; both values pass on as
        // given.
        return NightlyInventoryIterationProduct(
            productId = response.productId,
            plannedQuantity = response.plannedQuantity,
            countedQuantity = response.countedQuantity
        )
    }

}
