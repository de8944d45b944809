/*
 * Carries one product-record entry: a view-type tag, an optional untyped value, an optional click
 * callback and an untyped field callback. Only clickCallback has a fixed type, so whatever sits in
 * value or fieldCallback must be cast by the reader.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item

data class ProductRecordFragmentField(
    val viewType: ProductRecordViewType,
    val value: Any? = null,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class ProductRecordViewType {
        VIEW_PRODUCT_RECORD_TITLE,
        VIEW_PRODUCT_RECORD_QUANTITY_ORDERED,
        VIEW_PRODUCT_RECORD_SHORTAGE,
        VIEW_PRODUCT_RECORD_PART_DATE,
        VIEW_PRODUCT_RECORD_PART_QUANTITY,
        VIEW_PRODUCT_RECORD_IS_FOR_SALE_LABEL,
        VIEW_PRODUCT_RECORD_BUTTON_ADD_PART,
        VIEW_PRODUCT_RECORD_BUTTON_ADD_PART_AND_CANCEL_SUPPLY,
        VIEW_PRODUCT_RECORD_HINT,
        VIEW_OVERSIZE_RECORD_TITLE,
        VIEW_OVERSIZE_RECORD_QUANTITY_ORDERED,
        VIEW_OVERSIZE_RECORD_QUANTITY_INPUT,
        VIEW_OVERSIZE_RECORD_BUTTON_CANCEL
    }
}
