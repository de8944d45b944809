/*
 * Wraps the domain quantity into the request body sent for a product quantity. Only the quantity
 * is carried over, passed by position to the request constructor.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.NightlyInventoryProductQuantityRequest
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductQuantity

internal object NightlyInventoryProductQuantityMapper :
    NightlyInventoryRequestMapper<NightlyInventoryProductQuantity, NightlyInventoryProductQuantityRequest> {

    override fun fromDomainObject(model: NightlyInventoryProductQuantity) =
        NightlyInventoryProductQuantityRequest(model.quantity)
}
