/*
 * Builds the outgoing product parts request from its domain model by copying the production date,
 * best-before date and quantity field for field, with no checks or conversion of the values.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.NightlyInventoryProductPartsRequest
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductParts

internal object NightlyInventoryProductPartsMapper :
    NightlyInventoryRequestMapper<NightlyInventoryProductParts, NightlyInventoryProductPartsRequest> {

    override fun fromDomainObject(model: NightlyInventoryProductParts) =
        with(model) {
            NightlyInventoryProductPartsRequest(
                productionDate = productionDate,
                bestBeforeDate = bestBeforeDate,
                quantity = quantity
            )
        }
}
