/*
 * Describes one row of the product total screen. As a data class, its equals compares all four
 * properties, including both callbacks, and lambdas usually compare by identity.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.callback.WriteOffViewCallback

data class WriteOffProductTotalFragmentField(
    val viewType: ProductTotalViewType,
    val value: Any,
    val clickListener: WriteOffViewCallback? = null,
    val fieldCallback: Any? = null
) {
    /**
     * These six kinds choose how value and fieldCallback are interpreted.
     */
    enum class ProductTotalViewType {
        PRODUCT_TOTAL_HEADER,
        PRODUCT_TOTAL_PART,
        PRODUCT_TOTAL_COFFEE,
        PRODUCT_TOTAL_REPEAT,
        PRODUCT_TOTAL_REASON_ITEM,
        PRODUCT_TOTAL_INTERACT_BTN
    }
}
