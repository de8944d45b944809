/*
 * Wraps one row of the product list as a view type plus an untyped value whose meaning depends on
 * that type: a Product, an Int limit or a search string.
 */
package ru.calvotor.darkstore.featureproducts.presentation.adapter.item

class ProductListItem(
    var viewType: ProductViewType = ProductViewType.VIEW_PRODUCT_ITEM,
    val value: Any
) {
    data class Product(
        val productId: String,
        val productName: String,
        val productImageUri: String?,
        val isWeight: Boolean,
        var isSelected: Boolean = false
    )

    enum class ProductViewType {
        VIEW_PRODUCT_ITEM,
        VIEW_END_OF_RESULTS_ITEM,
        VIEW_NO_RESULTS_ITEM
    }

    companion object {
        fun createEndOfResultsItem(limit: Int): ProductListItem =
            ProductListItem(ProductViewType.VIEW_END_OF_RESULTS_ITEM, limit)

        /**
         * A null request becomes an empty string, so value is never null for this row.
         */
        fun createNoResultsItem(request: String?): ProductListItem =
            ProductListItem(ProductViewType.VIEW_NO_RESULTS_ITEM, request ?: "")
    }
}
