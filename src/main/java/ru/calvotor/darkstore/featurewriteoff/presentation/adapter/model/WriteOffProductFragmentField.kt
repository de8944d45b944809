/*
 * Describes one row of the product write-off screen: a view type, a non-null value, an optional
 * click callback and an untyped fieldCallback. Since value and fieldCallback are both Any, readers
 * must cast them to what the row kind expects.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.callback.WriteOffViewCallback

data class WriteOffProductFragmentField(
    val viewType: WriteOffProductViewType,
    val value: Any,
    val clickListener: WriteOffViewCallback? = null,
    val fieldCallback: Any? = null
) {
    /**
     * Ten row kinds. Adding one means every reader of value and fieldCallback must also handle it.
     */
    enum class WriteOffProductViewType {
        PRODUCT_RECORD_HEADER,
        PRODUCT_EXPIRED_COUNT_FIELD,
        PRODUCT_RECORD_PART_DATE,
        PRODUCT_RECORD_PART_QUANTITY,
        PRODUCT_SET_QUANTITY,
        PRODUCT_QUANTITY_WITH_STOCKS,
        PRODUCT_RECORD_PACK_QUANTITY,
        PRODUCT_RECORD_COFFEE_MACHINE_QUANTITY,
        PRODUCT_RECORD_HIVE_BUTTON,
        PRODUCT_RECORD_REPEAT_COFFEE
    }
}
