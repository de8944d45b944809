/*
 * Wraps a product-data lookup result: Success carries the data, and Empty marks that there is
 * none.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

sealed class InventoryProductDataResponse {

    class Success(
        val data: InventoryProductData,
    ) : InventoryProductDataResponse()

    object Empty : InventoryProductDataResponse()

}
