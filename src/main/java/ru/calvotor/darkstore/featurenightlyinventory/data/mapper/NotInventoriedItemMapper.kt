/*
 * Converts a server not-inventoried item into its domain form. It copies the product id and
 * planned quantity and maps the nested details through the shared product details mapper.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NotInventoriedItemResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NotInventoriedItem

internal object NotInventoriedItemMapper :
    NightlyInventoryResponseMapper<NotInventoriedItemResponse, NotInventoriedItem> {

    override fun toDomainObject(response: NotInventoriedItemResponse) =
        NotInventoriedItem(
            productId = response.productId,
            plannedQuantity = response.plannedQuantity,
            productDetails = NightlyInventoryProductDetailsMapper.toDomainObject(response.productDetails)
        )
}
