/*
 * Converts a server product entry into a domain product. It copies the id and quantity and passes
 * the nested details to the shared product details mapper, which the other response mappers also
 * use.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryProductResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProduct

internal object NightlyInventoryProductMapper :
    NightlyInventoryResponseMapper<NightlyInventoryProductResponse, NightlyInventoryProduct> {

    override fun toDomainObject(response: NightlyInventoryProductResponse) =
        NightlyInventoryProduct(
            productId = response.productId,
            quantity = response.quantity,
            productDetails = NightlyInventoryProductDetailsMapper.toDomainObject(response.productDetails)
        )
}
