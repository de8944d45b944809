/*
 * Reuses the PLU code models of the products feature by copying each response's prefix and code
 * unchanged into a ProductItemPluCode for nightly inventory.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featureproducts.data.model.response.ProductPluCodeItemResponse
import ru.calvotor.darkstore.featureproducts.domain.model.ProductItemPluCode

internal object NightlyInventoryPluCodeMapper
    : NightlyInventoryResponseMapper<ProductPluCodeItemResponse, ProductItemPluCode> {
    override fun toDomainObject(response: ProductPluCodeItemResponse): ProductItemPluCode {
        return ProductItemPluCode(prefix = response.prefix, code = response.code)
    }
}
