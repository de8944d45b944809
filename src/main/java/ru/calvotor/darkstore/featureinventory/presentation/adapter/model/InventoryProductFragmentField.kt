/*
 * Carries a view type, a non-null untyped value and an optional click listener, plus
 * fieldCallback, an extra nullable untyped value that defaults to null.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter.model

data class InventoryProductFragmentField(
    val viewType: ProductViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
    val fieldCallback: Any? = null
) {
    /**
     * Seven row kinds.
     */
    enum class ProductViewType {
        PRODUCT_RECORD_HEADER,
        PRODUCT_RECORD_INFORMER,
        PRODUCT_RECORD_HINT,
        PRODUCT_RECORD_PART_DATE,
        PRODUCT_RECORD_PART_QUANTITY,
        PRODUCT_RECORD_SPECIFIC_QUANTITY,
        PRODUCT_RECORD_BUTTON
    }
}
