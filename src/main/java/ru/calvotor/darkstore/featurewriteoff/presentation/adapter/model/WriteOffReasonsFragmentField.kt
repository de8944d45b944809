/*
 * Describes one row of the write-off reasons screen: a view type, a non-null value, an optional
 * click callback and an untyped fieldCallback.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.callback.WriteOffViewCallback

data class WriteOffReasonsFragmentField(
    val viewType: WriteOffReasonsViewType,
    val value: Any,
    val clickListener: WriteOffViewCallback? = null,
    val fieldCallback: Any? = null
) {
    /**
     * The three kinds are category headers, category items and individual reasons.
     */
    enum class WriteOffReasonsViewType {
        PRODUCT_REASON_CATEGORY_HEADER,
        PRODUCT_REASON_CATEGORY_ITEM,
        PRODUCT_REASON_ITEM
    }
}
